/** Stand-in for the Umeng social share SDK class of the same name: only the members the app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given by URL. Nothing is downloaded.
 */
public class UMImage {
    public UMImage(Context context, String url) {
    }
}
