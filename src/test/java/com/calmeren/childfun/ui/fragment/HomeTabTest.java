/*
 * Tests the RecommendFragment pages inside the home tab of MainActivity. page switches the view
 * pager and flushes the main looper before returning the fragment at that index. The paging test
 * pulls the footer until the list stops growing at 28 items, then pulls the header from the top.
 * The update stamp must appear only after a delay.
 */
package com.calmeren.childfun.ui.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.calmeren.childfun.ListTestSupport;
import com.calmeren.childfun.R;
import com.calmeren.childfun.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's type lists, paging by footer pull, the header pull stamp and a failed load.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ListTestSupport {

    /**
     * As a field initialiser this runs for each test instance, so every test gets a fresh main
     * screen; the offline test replaces it after cutting the network.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Finds the home fragment by tag, selects the pager item and idles the looper so that page's
     * fragment is attached before its views are used.
     */
    RecommendFragment page(int index) {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        home.vpFragment.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecommendFragment) home.adapter.getItem(index);
    }

    @Test
    public void typeTabListsItsPlaces() throws Exception {
        RecommendFragment family = page(1);
        waitFor(() -> family.rvFeed.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("欢乐亲子农庄", "森林探险乐园", "海峡亲子营地", "萌宠动物乐园", "鼓岭避暑亲子营(鼓岭店)",
                "温泉亲子戏水馆", "闽江亲子游船（台江码头）", "青云山农家乐园", "小小探索家乐园"), names(family.rvFeed));
        // The loading layout must be hidden once data has arrived.
        assertFalse(family.waitLayout.isShown());
    }

    @Test
    public void footerPullPagesToTheLastAndHeaderPullStamps() throws Exception {
        RecommendFragment all = page(0);
        waitFor(() -> all.rvFeed.getAdapter().getItemCount() == 10);
        // Each footer pull loads the next page: 10, then 20, then 28 when the last page brings
        // only 8.
        pullUpAtEnd(all.rvFeed, all.ptrRefresh);
        waitFor(() -> all.rvFeed.getAdapter().getItemCount() == 20);
        assertEquals("福州科技馆", text(all.rvFeed, 10, R.id.tvName));
        pullUpAtEnd(all.rvFeed, all.ptrRefresh);
        waitFor(() -> all.rvFeed.getAdapter().getItemCount() == 28);
        // A pull past the last page only shows a toast and leaves the count at 28.
        pullUpAtEnd(all.rvFeed, all.ptrRefresh);
        assertEquals("已是最新数据", ShadowToast.getTextOfLatestToast());
        assertEquals(28, all.rvFeed.getAdapter().getItemCount());

        // A header pull only starts from the top of the list, so the list is scrolled back and
        // laid out first.
        all.rvFeed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(all.ptrRefresh, 100, 300, 400);
        TextView stamp = (TextView) all.ptrRefresh.findViewById(R.id.pull_to_refresh_updated_at);
        // The stamp is written after a delay, not at the moment the drag ends.
        assertFalse(stamp.getText().toString().startsWith("更新于:"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(stamp.getText().toString().startsWith("更新于:"));
    }

    @Test
    public void offlineLoadToasts() throws Exception {
        goOffline();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendFragment all = page(0);
        waitFor(() -> ShadowToast.showedToast("加载数据失败"));
        // A failed load must still hide the loading layout.
        assertFalse(all.waitLayout.isShown());
    }
}
