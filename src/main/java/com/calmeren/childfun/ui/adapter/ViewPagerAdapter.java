/*
 * Pages through a fixed list of prebuilt views, where each page's key object is the view itself.
 * instantiateItem adds the view to the pager and destroyItem removes it. isViewFromObject matches
 * a view to a page by identity. The constructor keeps the caller's list reference.
 */
package com.calmeren.childfun.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private final ArrayList<View> mViews;
    public ViewPagerAdapter(ArrayList<View> views){
        mViews=views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mViews.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mViews!=null?mViews.size():0;
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer reports every page as unchanged, so notifyDataSetChanged does not
        // rebuild pages already shown.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mViews.get(position), 0);
        // Returning the view itself lets isViewFromObject match pages by reference.
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
