/*
 * Checks that the guide pager has three pages, that the dot row marks only the current page with
 * the focus drawable, and that the start button opens MainActivity and finishes the guide. It
 * needs no server and does not extend AppTestSupport.
 */
package com.calmeren.childfun.ui.activity;

import android.os.Looper;
import android.widget.ImageView;

import com.calmeren.childfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guide's pages, their dots and the start button.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void swipedPageMovesTheDotAndStartOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(3, guide.guideViewPager.getAdapter().getCount());
        // Jumps straight to the last page, then idles so the pager's change callbacks run before
        // the dots are read.
        guide.guideViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) guide.guideDots.getChildAt(i);
            // Each dot is compared by the resource id its drawable was created from, so index 2
            // must be the only dot using guide_dot_focus.
            assertEquals(i == 2 ? R.drawable.guide_dot_focus : R.drawable.guide_dot_normal,
                    shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
        guide.startBtn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
