/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

/**
 * Registers WeChat, or WeChat Moments after setToCircle(true), as a share target. The system
 * chooser needs no registration, so addToSocialSDK does nothing.
 */
public class UMWXHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    /** No-op. */
    public void setToCircle(boolean toCircle) {
    }

    /** No-op. */
    public void addToSocialSDK() {
    }
}
