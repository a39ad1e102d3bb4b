/*
 * Binds RecommendFragment's five view fields from its layout and clears them again. The three
 * plain View fields are assigned as found, while rvFeed and ptrRefresh go through castView to
 * their declared types. Each lookup fails with the quoted field name when the view is missing.
 */
package com.calmeren.childfun.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class RecommendFragment$$ViewInjector implements ButterKnife.Injector<RecommendFragment> {
  @Override public void inject(final ButterKnife.Finder finder, final RecommendFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493064, "field 'waitLayout'");
    target.waitLayout = view;
    view = finder.findRequiredView(source, 2131493012, "field 'netErrorAndSettingView'");
    target.netErrorAndSettingView = view;
    view = finder.findRequiredView(source, 2131493013, "field 'netNoDataAndSettingView'");
    target.netNoDataAndSettingView = view;
    view = finder.findRequiredView(source, 2131493015, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, 2131493015, "field 'rvFeed'");
    view = finder.findRequiredView(source, 2131493014, "field 'ptrRefresh'");
    target.ptrRefresh = finder.castView(view, 2131493014, "field 'ptrRefresh'");
  }

  /**
   * Called through ButterKnife.reset in onDestroyView; the fragment's presenter callbacks rely on
   * these nulls to detect a destroyed view.
   */
  @Override public void reset(RecommendFragment target) {
    target.waitLayout = null;
    target.netErrorAndSettingView = null;
    target.netNoDataAndSettingView = null;
    target.rvFeed = null;
    target.ptrRefresh = null;
  }
}
