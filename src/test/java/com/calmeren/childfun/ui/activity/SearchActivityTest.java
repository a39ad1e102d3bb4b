/*
 * Checks SearchActivity's query flow and its teardown. The first test expects a toast for an empty
 * box, ten results for a query and an eleventh after a footer pull, and a new query must replace
 * the list rather than add to it. The second holds replies behind a semaphore, starts a search and
 * a header pull, destroys the screen, then lets the replies through. The late results and the
 * delayed stamp then run after the screen has gone; the test passes if nothing throws.
 */
package com.calmeren.childfun.ui.activity;

import com.calmeren.childfun.ListTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search by name, paged by footer pull, and the empty-box toast; results and the header
 * stamp that come after the screen has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ListTestSupport {

    @Test
    public void searchListsMatchingPlacesPaged() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.ivSearch.performClick();
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        search.etSearch.setText("园");
        search.ivSearch.performClick();
        waitFor(() -> search.rvFeed.getAdapter().getItemCount() == 10);
        pullUpAtEnd(search.rvFeed, search.ptrRefresh);
        waitFor(() -> search.rvFeed.getAdapter().getItemCount() == 11);

        search.etSearch.setText("科技");
        search.ivSearch.performClick();
        // A new query resets the list, so one match is expected rather than 11 + 1.
        waitFor(() -> search.rvFeed.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("福州科技馆"), names(search.rvFeed));
    }

    @Test
    public void resultsAndHeaderStampAfterLeavingAreDropped() throws Exception {
        Semaphore permits = new Semaphore(0);
        // The semaphore starts with zero permits, so held replies wait until release() below,
        // after the screen is destroyed.
        AtomicInteger delivered = holdRequests(permits, true);
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        c.get().etSearch.setText("园");
        c.get().ivSearch.performClick();
        // The downward drag starts a header refresh whose stamp update is still pending when the
        // activity is destroyed.
        drag(c.get().ptrRefresh, 100, 300, 400);
        c.destroy();
        permits.release();
        waitFor(() -> delivered.get() == 1);
        // Advancing the main looper by a second lets any delayed header work fire after destroy.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
