package com.calmeren.childfun.util;

public class DownloadFlags {
    /**
     * Set by DownLoadActivity's cancel button; the running download checks it after every chunk.
     */
    public static volatile boolean cancelled;
}
