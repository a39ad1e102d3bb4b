/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

/**
 * Holds what to share and opens the share panel. Instead of a panel per platform, the stand-in
 * opens the system share chooser with the content set last.
 */
public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();
    private BaseShareContent shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Sets the content to share; a later call replaces it. */
    public void setShareMedia(BaseShareContent content) {
        this.shareContent = content;
    }

    /**
     * Opens the system chooser for an ACTION_SEND text/plain intent. Its text is the content's
     * text, a space and its target URL (either part is left out when null); its subject and the
     * chooser title are the content's title. The boolean is ignored.
     */
    public void openShare(Activity activity, boolean ignored) {
        String text = null;
        String url = null;
        String title = null;
        if (shareContent != null) {
            text = shareContent.getShareContent();
            url = shareContent.getTargetUrl();
            title = shareContent.getTitle();
        }
        String body;
        if (text == null) {
            body = url == null ? "" : url;
        } else {
            body = url == null ? text : text + " " + url;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body);
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
