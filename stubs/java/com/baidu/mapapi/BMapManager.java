/** Stand-in for the Baidu map SDK 2.x class of the same name: only the members the app calls. */
package com.baidu.mapapi;

import android.content.Context;

/**
 * The SDK engine handle. The stand-in needs no engine, so it only records whether it is running.
 */
public class BMapManager {
    private boolean initialised;

    public BMapManager(Context context) {
    }

    /** Accepts any key; the listener may be null. Always succeeds. */
    public boolean init(String key, MKGeneralListener listener) {
        initialised = true;
        return true;
    }

    public void destroy() {
        initialised = false;
    }

    /** For tests: true between init and destroy. */
    public boolean isInitialised() {
        return initialised;
    }
}
