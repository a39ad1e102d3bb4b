/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi;

import android.content.Context;

/**
 * The SDK engine handle. The stand-in needs no engine.
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    /** Accepts any key; the listener may be null. Always succeeds. */
    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }

    /** No-op. */
    public void destroy() {
    }
}
