/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi;

/**
 * Engine status callback passed to BMapManager.init. The app passes null, so no callbacks are
 * declared.
 */
public interface MKGeneralListener {
}
