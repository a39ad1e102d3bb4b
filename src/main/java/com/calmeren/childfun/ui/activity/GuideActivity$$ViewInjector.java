/*
 * Finds GuideActivity's three views by id in the source, casts each to its field's type and stores
 * it; reset sets the same three fields back to null.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds GuideActivity's pager, dot row and start button from activity_guide.
 */
public class GuideActivity$$ViewInjector implements Injector<GuideActivity> {
  @Override public void inject(final Finder finder, final GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492996, "field 'guideViewPager'");
    target.guideViewPager = finder.castView(view, 2131492996, "field 'guideViewPager'");
    view = finder.findRequiredView(source, 2131492997, "field 'guideDots'");
    target.guideDots = finder.castView(view, 2131492997, "field 'guideDots'");
    // Each lookup throws with its quoted description when the view is absent, so a layout without
    // the start button fails here, not later in the click handler.
    view = finder.findRequiredView(source, 2131493050, "field 'startBtn'");
    target.startBtn = finder.castView(view, 2131493050, "field 'startBtn'");
  }

  @Override public void reset(GuideActivity target) {
    target.guideViewPager = null;
    target.guideDots = null;
    target.startBtn = null;
  }
}
