/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.bean;

/**
 * Settings of a UMSocialService. The system chooser lists its own targets, so the platform list
 * is not kept.
 */
public class SocializeConfig {
    /** No-op. */
    public void setPlatforms(SHARE_MEDIA... platforms) {
    }
}
