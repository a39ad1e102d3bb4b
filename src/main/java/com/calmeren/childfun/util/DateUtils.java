/*
 * Small helpers that read the current local time: a compact timestamp string and an AM/PM marker.
 */
package com.calmeren.childfun.util;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String getTimestamp(){
        // Four-digit year, then two digits each for month, day, 24-hour hour, minute and second:
        // 14 characters with no separators.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getAmPm(Activity activity){
        return Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "AM":"PM";
    }
}
