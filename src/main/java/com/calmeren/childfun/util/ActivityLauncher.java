/*
 * Small static helpers over a Context: starting an Intent, reading this package's version code and
 * version name with fallbacks, and converting dp to pixels.
 */
package com.calmeren.childfun.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ActivityLauncher {

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * The manifest's versionCode, or 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            // A package that cannot be read gives the empty string here instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: at density 1.5, 3 dp is 4.5 px and becomes 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
