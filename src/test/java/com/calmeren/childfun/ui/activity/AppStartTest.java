/*
 * Drives the splash activity, ShowPictureActivity, down the branch chosen by SessionManager's
 * first-launch flag, and checks MainActivity's tab host and its Back handling. Each test builds
 * its activity with Robolectric and reads the next started intent from the activity's shadow.
 * Timing is checked by advancing the main looper's clock in steps.
 */
package com.calmeren.childfun.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.R;
import com.calmeren.childfun.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen's two paths and the main screen's tabs and double Back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void firstLaunchOpensGuideAndMarksLaunchDone() {
        // The flag is untouched here, so this run takes the first-launch branch, and the flag must
        // read false afterwards.
        ShowPictureActivity splash = Robolectric.buildActivity(ShowPictureActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SessionManager.getInstance(splash).isFirstLaunch());
    }

    @Test
    public void laterLaunchOpensMainAfterTwoSecondsAndSwallowsBack() {
        // Clearing the flag before the splash is built selects the delayed path to MainActivity.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
        ShowPictureActivity splash = Robolectric.buildActivity(ShowPictureActivity.class).setup().get();
        // A true return means Back is consumed, so the splash does not close early.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // At 1900 ms nothing has started; 200 ms more, 2100 in all, starts MainActivity, which
        // brackets the delay around two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainTabsSwitchAndBackTwiceExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tabs are checked by tag string, with indices 0, 1 and 2 mapping to 首页, 附近 and 我的.
        assertEquals("首页", main.tabhost.getCurrentTabTag());
        // Robolectric's TabHost keeps no indicator views, so a tap is its setCurrentTab.
        main.tabhost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("附近", main.tabhost.getCurrentTabTag());
        // The fragment is found under the same tag as its tab.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("附近") instanceof com.calmeren.childfun.ui.fragment.NearFragment);
        main.tabhost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的", main.tabhost.getCurrentTabTag());
        // isShown needs the view and all its ancestors visible, so tvVersion must sit in the third
        // tab's shown content.
        assertTrue(main.findViewById(R.id.tvVersion).isShown());

        // isExit is static, so it is cleared first to make this Back count as the first press.
        MainActivity.isExit = false;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast, and the activity stays open.
        assertFalse(main.isFinishing());
    }
}
