/*
 * Sets the shared location to a fixed point, opens MainActivity on its second tab and checks that
 * NearFragment's first page holds ten places sorted by distance from that point. The first row's
 * distance is shown in km to two decimals.
 */
package com.calmeren.childfun.ui.fragment;

import android.os.Looper;
import android.widget.TabHost;

import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.ListTestSupport;
import com.calmeren.childfun.R;
import com.calmeren.childfun.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 附近 tab lists places nearest first from the current location.
 */
@RunWith(RobolectricTestRunner.class)
public class NearFragmentTest extends ListTestSupport {

    @Test
    public void nearbyTabListsNearestFirstFromCurrentLocation() throws Exception {
        // Set before the activity is built so the nearby request uses these coordinates.
        ChildFunApplication.appManager.location = new double[]{24.4798, 118.0894};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Idling lets the tab switch attach the fragment tagged 附近 before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NearFragment near = (NearFragment) main.getSupportFragmentManager().findFragmentByTag("附近");
        waitFor(() -> near.rvFeed.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("青云山农家乐园", "小小钢琴家琴房", "萌宠动物乐园"), names(near.rvFeed).subList(0, 3));
        // The nearest place is 193.24 km from the set point, so the list starts far from any of
        // the places.
        assertEquals("193.24km", text(near.rvFeed, 0, R.id.tvDistance));
    }
}
