/*
 * Covers the update check MainActivity runs on start against the api/version endpoint of
 * StandInServer. A yes in the dialog starts DownLoadActivity, which runs to 100% and finishes; a
 * cancel part way finishes at once and removes the partial file. A no closes the dialog without
 * starting anything, a server version of 103 raises no new dialog, and an unreachable server gives
 * a toast instead of a dialog. StandInServer's static fields change only inside try/finally, so
 * later tests see them restored.
 */
package com.calmeren.childfun.ui.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.ChildFunApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import stub.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update dialog at start, the download with its progress and cancel, no foreign install.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppTestSupport {

    /**
     * Set by startWithDialog so tests can read the intents the main screen started.
     */
    private MainActivity main;

    /**
     * Waits for the dialog raised by the version check, then returns it cast to the support
     * AlertDialog the checks use.
     */
    private AlertDialog startWithDialog() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void yesDownloadsWithProgressAndInstallsNoForeignFile() throws Exception {
        AlertDialog dialog = startWithDialog();
        // The dialog title holds the update note and the message holds the new version name.
        assertEquals("修复问题，优化体验", text(dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)));
        assertEquals("1.0.4", text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click is delivered by the looper, so the download starts once this screen listens.
        DownLoadActivity download = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        waitFor(download::isFinishing);
        assertEquals("3.00M / 3.00M", text(download.tvDialog));
        assertEquals("100%", text(download.tvBaifeng));
        // The main screen must start exactly one activity, the download screen; no second intent,
        // such as an install of the file, may follow.
        assertEquals(new ComponentName(main, DownLoadActivity.class), shadowOf(main).getNextStartedActivity().getComponent());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cancelStopsTheDownloadAndDeletesItsFile() throws Exception {
        // The stand-in holds the file after its first chunk, so the cancel lands mid-download.
        StandInServer.downloadGate = new CountDownLatch(1);
        DownLoadActivity download;
        File file;
        try {
            startWithDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            download = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
            // Waiting for progress text means the cancel lands after the download has begun
            // writing.
            waitFor(() -> text(download.tvDialog).length() > 0);
            file = new File(main.getExternalFilesDir(null), "childfun.apk");
            assertTrue(file.exists());
            download.btCancle.performClick();
            assertTrue(download.isFinishing());
        } finally {
            StandInServer.downloadGate.countDown();
            StandInServer.downloadGate = null;
        }
        // The file may be deleted after the cancel returns, so its absence is waited for.
        waitFor(() -> !file.exists());
        // Progress must not have reached completion once the download was cancelled.
        assertFalse(text(download.tvBaifeng).equals("100%"));
    }

    @Test
    public void noClosesTheDialogAndSameVersionShowsNone() throws Exception {
        AlertDialog dialog = startWithDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A one-element array lets the listener lambda set a flag the test can read.
        boolean[] checked = {false};
        ChildFunApplication.appManager.getRequestQueue().addRequestFinishedListener(
                request -> checked[0] |= request.getUrl().contains("api/version"));
        // 103 matches the app's own version, shown as 1.0.3 on the profile tab, so no dialog
        // should be raised.
        StandInServer.currentVersion = 103;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> checked[0]);
        } finally {
            StandInServer.currentVersion = 104;
        }
        // The latest dialog is still the one dismissed above, which shows the second start opened
        // none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerToastsLatestVersion() throws Exception {
        goOffline();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the network down, the check reports that the app is up to date rather than showing
        // a dialog.
        waitFor(() -> ShadowToast.showedToast("已经是最新版本"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
