package com.calmeren.childfun.ui.activity;

import com.calmeren.childfun.ListTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * Job 7: search by name, paged by footer pull, and the empty-box toast.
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
        waitFor(() -> search.rvFeed.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("福州科技馆"), names(search.rvFeed));
    }
}
