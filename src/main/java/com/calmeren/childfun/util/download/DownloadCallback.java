/*
 * Receives a download's outcome: the saved file's name and path on success, or a bare failure
 * signal.
 */
package com.calmeren.childfun.util.download;

public interface DownloadCallback {
    public void onDownloadComplete(DownloadInfo result);

    public void onDownloadFail();
}
