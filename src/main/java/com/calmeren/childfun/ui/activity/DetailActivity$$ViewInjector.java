/*
 * Looks up each of DetailActivity's seven bound views by id in the given source and stores it in
 * the matching field; reset sets the same seven fields back to null.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds DetailActivity's fields to the views of activity_detail.
 */
public class DetailActivity$$ViewInjector implements Injector<DetailActivity> {
  @Override public void inject(final Finder finder, final DetailActivity target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source, so
    // each of these views must exist or the whole inject fails.
    view = finder.findRequiredView(source, 2131492982, "field 'ivBackground'");
    // castView converts the found view to the field's type and reports a view of the wrong type
    // under the same field description.
    target.ivBackground = finder.castView(view, 2131492982, "field 'ivBackground'");
    view = finder.findRequiredView(source, 2131492983, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131492983, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131492985, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, 2131492985, "field 'tvAddress'");
    view = finder.findRequiredView(source, 2131492987, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131492987, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131492989, "field 'wvDesc'");
    target.wvDesc = finder.castView(view, 2131492989, "field 'wvDesc'");
    view = finder.findRequiredView(source, 2131492991, "field 'llFariou'");
    // llFariou and llbuy are plain View fields, so the found view is stored without a cast.
    target.llFariou = view;
    view = finder.findRequiredView(source, 2131492993, "field 'llbuy'");
    target.llbuy = view;
  }

  @Override public void reset(DetailActivity target) {
    target.ivBackground = null;
    target.toolbar = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.wvDesc = null;
    target.llFariou = null;
    target.llbuy = null;
  }
}
