/*
 * Checks the profile tab of MainActivity with and without a user name in SessionManager. meTab
 * opens the third tab and clears the intents start-up produced, so started() sees only what the
 * test's own clicks launch. Logged out, favourites and sharing only show a toast and the user area
 * opens login. Logged in, favourites opens FavouriteActivity, sharing opens a chooser and the user
 * area starts nothing. Tapping the logout text clears the session name and brings back the
 * logged-out view.
 */
package com.calmeren.childfun.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.session.SessionManager;
import com.calmeren.childfun.ui.activity.FavouriteActivity;
import com.calmeren.childfun.ui.activity.LoginActivity;
import com.calmeren.childfun.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab logged out and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest extends AppTestSupport {

    /**
     * Kept as a controller so the logged-in test can pause and resume the activity.
     */
    private ActivityController<MainActivity> main;

    /**
     * Opens tab index 2, idles the looper so the fragment tagged 我的 exists, and clears start-up
     * intents so they are not taken for ones the clicks start.
     */
    private UserProfileFragment meTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main.get()).clearNextStartedActivities();
        return (UserProfileFragment) main.get().getSupportFragmentManager().findFragmentByTag("我的");
    }

    /**
     * Returns null when nothing more was started, which the assertNull checks rely on.
     */
    private Intent started() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void loggedOutAsksForLogin() {
        UserProfileFragment me = meTab();
        assertEquals("登录/注册", me.tvUserName.getText().toString());
        assertEquals("版本号：1.0.3", me.tvVersion.getText().toString());
        me.tvUCFavourite.performClick();
        assertEquals("请登录后查看", ShadowToast.getTextOfLatestToast());
        me.tvUCShare.performClick();
        assertEquals("请登录后推荐", ShadowToast.getTextOfLatestToast());
        // Neither toast-only click may have started an activity.
        assertNull(started());
        me.rlUCContainer.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        me.tvFeedback.performClick();
        // Feedback goes out through an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, started().getAction());
    }

    @Test
    public void loggedInOpensFavouritesSharesAndLogsOut() {
        UserProfileFragment me = meTab();
        SessionManager.getInstance(me.getActivity()).setUserName("alice");
        // Pausing and resuming the activity makes the tab redraw with the name just put into the
        // session.
        main.pause().resume();
        assertEquals("alice", me.tvUserName.getText().toString());
        assertEquals("注销", me.tvUserPhone.getText().toString());
        me.tvUCFavourite.performClick();
        assertEquals(FavouriteActivity.class.getName(), started().getComponent().getClassName());
        me.tvUCShare.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in EXTRA_TEXT of the intent wrapped inside the chooser.
        assertEquals("安装宝贝来这儿，带您宝贝到处游 http://a.app.qq.com/o/simple.jsp?pkgname=com.calmeren.childfun",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        me.rlUCContainer.performClick();
        // When logged in, tapping the user area starts nothing.
        assertNull(started());

        me.tvUserPhone.performClick();
        // After logout the session holds an empty name, not null.
        assertEquals("", SessionManager.getInstance(me.getActivity()).getUserName());
        assertEquals("登录/注册", me.tvUserName.getText().toString());
        me.tvUCShare.performClick();
        assertEquals("请登录后推荐", ShadowToast.getTextOfLatestToast());
    }
}
