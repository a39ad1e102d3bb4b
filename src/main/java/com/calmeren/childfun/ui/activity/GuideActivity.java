/*
 * Builds one full-size image page and one indicator dot for each drawable in PAGES, gives the
 * pages to a ViewPager, and keeps the dots in step with the selected page through showPage. The
 * start button opens MainActivity and closes the guide.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calmeren.childfun.R;
import com.calmeren.childfun.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 引导页，首次启动时显示。Its pages are swiped through ViewPagerAdapter, the dots follow the page,
 * and the start button opens MainActivity.
 */
public class GuideActivity extends Activity {
    /**
     * Page order; the dots are added in the same loop, so dot i belongs to page i.
     */
    private static final int[] PAGES = {R.drawable.ic_guid_letong, R.drawable.ic_guid_wangzhan, R.drawable.guid_bg};

    @InjectView(R.id.guide_view_pager)
    ViewPager guideViewPager;
    @InjectView(R.id.guide_dots)
    LinearLayout guideDots;
    @InjectView(R.id.start_btn)
    Button startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);

        ArrayList<View> views = new ArrayList<View>();
        for (int page : PAGES) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(page);
            views.add(image);

            ImageView dot = new ImageView(this);
            // Padding is in raw pixels, 8 on each side, so the gap between dots looks smaller on
            // denser screens.
            dot.setPadding(8, 0, 8, 0);
            guideDots.addView(dot);
        }
        guideViewPager.setAdapter(new ViewPagerAdapter(views));
        guideViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The page listener fires only when the page changes, so the first dot has to be marked
        // here.
        showPage(0);

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish() takes the guide off the back stack, so Back from MainActivity does not
                // return to it.
                finish();
            }
        });
    }

    /**
     * Marks the dot of the page shown.
     */
    private void showPage(int position) {
        // With three pages and position 1, dot 1 gets the focus drawable and dots 0 and 2 the
        // normal one; a position outside the range leaves every dot normal.
        for (int i = 0; i < guideDots.getChildCount(); i++) {
            ((ImageView) guideDots.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.guide_dot_focus : R.drawable.guide_dot_normal);
        }
    }
}
