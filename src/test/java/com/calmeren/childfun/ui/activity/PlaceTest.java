/*
 * Drives the first card of the home feed in MainActivity and the DetailActivity it opens, checking
 * the intents each tap starts and the data the detail screen shows. tapFirstCard builds the main
 * screen once per test and reuses it, so several taps in one test share one feed and one queue of
 * started intents. The second test builds DetailActivity from the intent captured off the card. It
 * then checks the favourite action before and after a user name is put into SessionManager, and
 * confirms the result through the api/favourites endpoint.
 */
package com.calmeren.childfun.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.R;
import com.calmeren.childfun.model.PlaceItem;
import com.calmeren.childfun.session.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A home card's taps, and the detail screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest extends AppTestSupport {

    /**
     * Created by tapFirstCard on first use and kept for the rest of the test, so every tap reads
     * the same started-activity queue through shadowOf(main).
     */
    private MainActivity main;

    /**
     * Clicks the view with viewId inside the first feed row and returns the next intent the main
     * screen started, or null if the click started none.
     */
    private Intent tapFirstCard(int viewId) throws Exception {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rvFeed);
        // The feed fills asynchronously, so getChildAt(0) would be null before the first row is
        // laid out.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(viewId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void cardOpensMapAndDetail() throws Exception {
        // The distance text and the nearby icon must both open the same map screen with the same
        // target and name, so each is checked in turn on one reused main screen.
        for (int id : new int[]{R.id.tvDistance, R.id.ivNearby}) {
            Intent map = tapFirstCard(id);
            assertEquals(LocationOverlayActivity.class.getName(), map.getComponent().getClassName());
            assertArrayEquals(new double[]{26.1532, 119.2210}, map.getDoubleArrayExtra("targetLocation"), 1e-9);
            assertEquals("福州市晋安区新店镇赤桥村88号", map.getStringExtra("name"));
        }
        // The centre image opens the detail screen with the place itself as a serializable
        // PlaceItem; its id is the one the favourites check in the next test expects.
        Intent detail = tapFirstCard(R.id.ivFeedCenter);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((PlaceItem) detail.getSerializableExtra("PlaceItem")).id);
    }

    @Test
    public void detailShowsPlaceAndActs() throws Exception {
        // Building DetailActivity from the captured intent makes it read the PlaceItem extra just
        // as a real launch would.
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, tapFirstCard(R.id.ivFeedCenter)).setup().get();
        assertEquals("欢乐亲子农庄", d.toolbar.getTitle());
        assertEquals("福州市晋安区新店镇赤桥村88号", d.tvAddress.getText().toString());
        assertEquals("2027-01-31", d.tvTime.getText().toString());
        // The description is loaded into the WebView as data, so it is read back from the last
        // loadDataWithBaseURL call rather than from a text view.
        assertEquals("采摘、喂小动物、做农家饭，适合周末全家出游。", shadowOf(d.wvDesc).getLastLoadDataWithBaseURL().data);

        d.tvAddress.performClick();
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(LocationOverlayActivity.class.getName(), map.getComponent().getClassName());
        assertArrayEquals(new double[]{26.1532, 119.2210}, map.getDoubleArrayExtra("targetLocation"), 1e-9);
        d.llbuy.performClick();
        Intent deal = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, deal.getAction());
        assertEquals("http://deal.example/1", deal.getDataString());

        // The first click comes with no user name in the session and must only raise the login
        // prompt; the second, after a fresh user is set, must add the place.
        d.llFariou.performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        String user = newUser();
        SessionManager.getInstance(d).setUserName(user);
        d.llFariou.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Querying the favourites list for the same user shows the add reached the server and not
        // only the toast.
        JSONObject fav = post("api/favourites", "{\"session_user_name\":\"" + user + "\"}");
        assertEquals("1", fav.getJSONArray("list").getJSONObject(0).getString("id"));
    }
}
