/*
 * Binds DeleteFavouriteActivity's view fields to views found in a source. inject() asks the finder
 * for each view by numeric id, casts it to the field's declared type and assigns it. The quoted
 * field description goes into the finder's error text when a view is missing or has the wrong
 * type. reset() clears the same fields so the activity no longer holds the views after teardown.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class DeleteFavouriteActivity$$ViewInjector implements ButterKnife.Injector<DeleteFavouriteActivity> {
    /**
     * Every lookup uses findRequiredView, so a single missing id fails the whole injection instead
     * of leaving that one field null.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final DeleteFavouriteActivity target, Object source) {
        target.waitLayout = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131493064, "field 'waitLayout'"), 2131493064, "field 'waitLayout'");
        target.netErrorAndSettingView = (com.calmeren.childfun.widget.NetErrorAndSettingView) finder.castView((View) finder.findRequiredView(source, 2131493012, "field 'netErrorAndSettingView'"), 2131493012, "field 'netErrorAndSettingView'");
        target.netNoDataAndSettingView = (com.calmeren.childfun.widget.NetNoDataAndSettingView) finder.castView((View) finder.findRequiredView(source, 2131493013, "field 'netNoDataAndSettingView'"), 2131493013, "field 'netNoDataAndSettingView'");
        target.rvFeed = (android.support.v7.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131493015, "field 'rvFeed'"), 2131493015, "field 'rvFeed'");
        target.ptrRefresh = (com.calmeren.childfun.widget.PullToRefreshView) finder.castView((View) finder.findRequiredView(source, 2131493014, "field 'ptrRefresh'"), 2131493014, "field 'ptrRefresh'");
        target.ivFinish = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, 2131492976, "field 'ivFinish'"), 2131492976, "field 'ivFinish'");
        target.tvTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, 2131492977, "field 'tvTitle'"), 2131492977, "field 'tvTitle'");
        target.ivDelete = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, 2131492978, "field 'ivDelete'"), 2131492978, "field 'ivDelete'");
        target.llDelete = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131493049, "field 'llDelete'"), 2131493049, "field 'llDelete'");
    }

    /**
     * Nulls the same nine fields that inject() set; the activity's null checks in its late
     * callbacks depend on this.
     */
    @Override
    public void reset(DeleteFavouriteActivity target) {
        target.waitLayout = null;
        target.netErrorAndSettingView = null;
        target.netNoDataAndSettingView = null;
        target.rvFeed = null;
        target.ptrRefresh = null;
        target.ivFinish = null;
        target.tvTitle = null;
        target.ivDelete = null;
        target.llDelete = null;
    }
}
