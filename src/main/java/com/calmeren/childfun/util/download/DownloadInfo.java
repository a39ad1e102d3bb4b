/*
 * Holds the name and path of a downloaded file, as passed to DownloadCallback.onDownloadComplete;
 * the fields are public and are also exposed through getters.
 */
package com.calmeren.childfun.util.download;

public class DownloadInfo {
    public String fileName;
    public String filePath;

    public DownloadInfo(String name, String path){
        fileName = name;
        filePath = path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
