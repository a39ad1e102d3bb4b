/*
 * download copies a URL into a file named after the URL's last path segment, in the app's external
 * files directory, on a TaskExecutor thread. It broadcasts progress after each chunk and checks
 * the shared DownloadFlags.cancelled flag before each read. When the copy ends, the result is
 * posted to the main looper: a complete file reaches the callback as a DownloadInfo, and a
 * cancelled or failed one is deleted before onDownloadFail is called. install then opens a
 * downloaded file in the system installer.
 */
package com.calmeren.childfun.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.calmeren.childfun.util.download.DownloadCallback;
import com.calmeren.childfun.util.download.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update file and hands it to the package installer.
 */
public class ApkInstaller {
    private static final String ACTION_NAME = "child.update";

    /**
     * Streams url into the app's external files on TaskExecutor. Progress goes out as a child.update
     * broadcast with downloadedSize and fileSize; the callback runs on the main thread.
     */
    public static void download(final Context context, final String url, final DownloadCallback callback) {
        // The flag is shared by every download, so clearing it here also drops any cancel that was
        // set before this download began.
        DownloadFlags.cancelled = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(context.getExternalFilesDir(null), Uri.parse(url).getLastPathSegment());
                boolean complete = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // getContentLength gives -1 when the server sends no length, so receivers of
                    // the broadcast can get fileSize -1.
                    long fileSize = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[16 * 1024];
                        long downloadedSize = 0;
                        int read;
                        while (!DownloadFlags.cancelled && (read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            downloadedSize += read;
                            Intent progress = new Intent(ACTION_NAME);
                            progress.putExtra("downloadedSize", downloadedSize);
                            progress.putExtra("fileSize", fileSize);
                            context.sendBroadcast(progress);
                        }
                        // True only when the loop ended at the end of the stream; if a cancel
                        // stopped it, this is false even when the last chunk had already been
                        // written.
                        complete = !DownloadFlags.cancelled;
                    } finally {
                        // Closing in finally releases the file and the connection whether the copy
                        // finished, was cancelled or threw.
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // An I/O failure leaves complete false, so the partial file is deleted below.
                    e.printStackTrace();
                }
                final boolean success = complete;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onDownloadComplete(new DownloadInfo(file.getName(), file.getAbsolutePath()));
                        } else {
                            // Removes the partial file left behind by a cancel or an error.
                            file.delete();
                            callback.onDownloadFail();
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the system package installer on the file.
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed when the context is not an Activity, because starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
