/*
 * Binds MainFragment's five view fields from a layout and clears them again. inject looks up each
 * view by resource id through the finder, which fails with the quoted field description if the
 * view is absent, then casts it to the field's type. reset nulls the same fields.
 */
package com.calmeren.childfun.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class MainFragment$$ViewInjector implements ButterKnife.Injector<MainFragment> {
  @Override public void inject(final ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493048, "field 'vpFragment'");
    target.vpFragment = finder.castView(view, 2131493048, "field 'vpFragment'");
    view = finder.findRequiredView(source, 2131493047, "field 'tlTabs'");
    target.tlTabs = finder.castView(view, 2131493047, "field 'tlTabs'");
    view = finder.findRequiredView(source, 2131493199, "field 'tvWh'");
    target.tvWh = finder.castView(view, 2131493199, "field 'tvWh'");
    view = finder.findRequiredView(source, 2131493201, "field 'ivSearchs'");
    target.ivSearchs = finder.castView(view, 2131493201, "field 'ivSearchs'");
    view = finder.findRequiredView(source, 2131493200, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, 2131493200, "field 'ivLogo'");
  }

  /**
   * Must null exactly the fields inject sets; MainFragment calls this from onDestroyView, and the
   * fields stay null until the next inject.
   */
  @Override public void reset(MainFragment target) {
    target.vpFragment = null;
    target.tlTabs = null;
    target.tvWh = null;
    target.ivSearchs = null;
    target.ivLogo = null;
  }
}
