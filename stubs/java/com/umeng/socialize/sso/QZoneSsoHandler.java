/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Registers QZone as a share target. The system chooser needs no registration, so this does nothing.
 */
public class QZoneSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }

    /** No-op. */
    public void addToSocialSDK() {
    }
}
