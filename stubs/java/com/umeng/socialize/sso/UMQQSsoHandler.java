/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Registers QQ chat as a share target. The system chooser needs no registration, so this does nothing.
 */
public class UMQQSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    /** No-op. */
    public void addToSocialSDK() {
    }
}
