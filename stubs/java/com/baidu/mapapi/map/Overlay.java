/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi.map;

/**
 * Base type of everything kept in MapView.getOverlays().
 */
public abstract class Overlay {
}
