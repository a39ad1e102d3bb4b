/** Stand-in for the Umeng feedback SDK class of the same name: only the members the app calls. */
package com.umeng.fb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a way for the user to send feedback. Instead of a feedback screen, the stand-in opens an
 * empty e-mail (ACTION_SENDTO to "mailto:").
 */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /**
     * Starts the e-mail intent, adding FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     * Does nothing if no app handles it.
     */
    public void startFeedbackActivity() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app installed: there is nowhere to send feedback.
        }
    }
}
