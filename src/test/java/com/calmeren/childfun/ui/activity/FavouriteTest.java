/*
 * Exercises the favourites screen and the delete screen against the server started by
 * AppTestSupport. login registers a fresh user, stores the name in SessionManager and adds
 * favourites through api/favourite, while serverIds reads back what the server holds. names reads
 * only laid-out rows by child index, so every check waits with waitFor until the list has redrawn.
 * The last test routes the app's requests through holdRequests, so each reply arrives only when a
 * permit is released, and screens can be destroyed while their requests are still out.
 */
package com.calmeren.childfun.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.ListTestSupport;
import com.calmeren.childfun.R;
import com.calmeren.childfun.session.SessionManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites list, its reload and the delete screen with its 'a','b' id list, and replies
 * and header stamps that come after the screens have closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest extends AppTestSupport {

    /**
     * Set by login. add and serverIds send it as session_user_name, so login must run first.
     */
    private String user;

    private void login(String... ids) throws Exception {
        user = newUser();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setUserName(user);
        for (String id : ids) {
            add(id);
        }
    }

    private void add(String id) throws Exception {
        post("api/favourite", "{\"id\":\"" + id + "\",\"method\":\"add\",\"session_user_name\":\"" + user + "\"}");
    }

    /**
     * Joins the laid-out rows' names, each followed by ';'. A list with no children gives an empty
     * string.
     */
    private static String names(RecyclerView list) {
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            s += ((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText() + ";";
        }
        return s;
    }

    /**
     * Ids in the server's order, each followed by ';', for example '7;10;' for two favourites.
     */
    private String serverIds() throws Exception {
        JSONArray list = post("api/favourites", "{\"session_user_name\":\"" + user + "\"}").getJSONArray("list");
        String s = "";
        for (int i = 0; i < list.length(); i++) {
            s += list.getJSONObject(i).getString("id") + ";";
        }
        return s;
    }

    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.ivFeedCenter).performClick();
    }

    @Test
    public void favouritesShowAndReloadOnReturn() throws Exception {
        // The two favourites show in the order they were added.
        login("14", "7");
        ActivityController<FavouriteActivity> c = Robolectric.buildActivity(FavouriteActivity.class).setup();
        RecyclerView list = c.get().rvFeed;
        waitFor(() -> names(list).equals("三坊七巷民俗展馆;闽江亲子游船（台江码头）;"));
        add("11");
        // Pausing and then resuming reloads the list, so the favourite added outside the screen
        // appears as a third row.
        c.pause().resume();
        waitFor(() -> names(list).equals("三坊七巷民俗展馆;闽江亲子游船（台江码头）;福州科技馆;"));
        c.get().ivDelete.performClick();
        assertEquals(DeleteFavouriteActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectedAndAllRowsAreDeleted() throws Exception {
        // Rows 0 to 3 hold ids 14, 7, 11 and 10, in that order.
        login("14", "7", "11", "10");
        DeleteFavouriteActivity d = Robolectric.buildActivity(DeleteFavouriteActivity.class).setup().get();
        waitFor(() -> d.rvFeed.getChildCount() == 4);
        tap(d.rvFeed, 0);
        tap(d.rvFeed, 2);
        tap(d.rvFeed, 3);
        // A second tap on row 3 clears its selection, so only rows 0 and 2 are deleted (ids 14 and
        // 11), and '7;10;' remains.
        tap(d.rvFeed, 3);
        d.llDelete.performClick();
        waitFor(() -> names(d.rvFeed).equals("闽江亲子游船（台江码头）;西湖公园(北门);"));
        assertEquals("7;10;", serverIds());

        // ivDelete selects every row, as the check on row 1's box shows. Untapping row 1 then
        // leaves only row 0, id 7, to delete.
        d.ivDelete.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) d.rvFeed.getChildAt(1).findViewById(R.id.rbDelete)).isChecked());
        tap(d.rvFeed, 1);
        d.llDelete.performClick();
        waitFor(() -> names(d.rvFeed).equals("西湖公园(北门);"));
        assertEquals("10;", serverIds());
    }

    @Test
    public void repliesAndHeaderStampsAfterLeavingAreDropped() throws Exception {
        login("14", "7");
        Semaphore permits = new Semaphore(0);
        // With zero permits, every request waits in the network, including the first load.
        AtomicInteger delivered = holdRequests(permits, true);
        ActivityController<DeleteFavouriteActivity> d = Robolectric.buildActivity(DeleteFavouriteActivity.class).setup();
        permits.release();
        waitFor(() -> d.get().rvFeed.getChildCount() == 2);
        tap(d.get().rvFeed, 0);
        d.get().llDelete.performClick();
        // The delete and then the pull-to-refresh both queue requests that stay held after the
        // screen is destroyed.
        ListTestSupport.drag(d.get().ptrRefresh, 100, 300, 400);
        d.destroy();
        permits.release();
        // A count of 2 and '7;' on the server show that the load and the delete both went through,
        // even though the screen was already gone.
        waitFor(() -> delivered.get() == 2);
        assertEquals("7;", serverIds());
        // Advancing the clock by a second runs delayed work left by the closed screen, such as a
        // header stamp.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A new offline queue shares the same semaphore, so its requests fail as lost connections
        // once they get a permit.
        AtomicInteger failed = holdRequests(permits, false);
        ActivityController<FavouriteActivity> f = Robolectric.buildActivity(FavouriteActivity.class).setup();
        ListTestSupport.drag(f.get().ptrRefresh, 100, 300, 400);
        f.destroy();
        Robolectric.buildActivity(DeleteFavouriteActivity.class).setup().destroy();
        // Two permits for the requests from the two screens just destroyed, whose failures arrive
        // after the screens have closed.
        permits.release(2);
        waitFor(() -> failed.get() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
