package com.calmeren.childfun.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {

    private static DisplayImageOptions defaultOptions;

    /**
     * The options every list and screen shares: pictures are kept in memory and on disk.
     */
    public static DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return defaultOptions;
    }
}
