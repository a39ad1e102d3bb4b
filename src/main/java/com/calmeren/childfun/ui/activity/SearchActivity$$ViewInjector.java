/*
 * Binds the eight view fields of SearchActivity to the views with the listed ids in a given
 * source, and nulls them again on reset. SearchActivity calls ButterKnife.inject in onCreate and
 * ButterKnife.reset in onDestroy. The fields thus hold views only between those two points, which
 * is why the activity's callbacks test them for null.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchActivity$$ViewInjector implements Injector<SearchActivity> {
  /**
   * findRequiredView fails with the quoted description when an id is absent. castView casts each
   * view to its field's declared type, such as the pull-to-refresh and recycler widgets.
   */
  @Override public void inject(final Finder finder, final SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493064, "field 'waitLayout'");
    target.waitLayout = finder.castView(view, 2131493064, "field 'waitLayout'");
    view = finder.findRequiredView(source, 2131493012, "field 'netErrorAndSettingView'");
    target.netErrorAndSettingView = finder.castView(view, 2131493012, "field 'netErrorAndSettingView'");
    view = finder.findRequiredView(source, 2131493013, "field 'netNoDataAndSettingView'");
    target.netNoDataAndSettingView = finder.castView(view, 2131493013, "field 'netNoDataAndSettingView'");
    view = finder.findRequiredView(source, 2131493015, "field 'rvFeed'");
    target.rvFeed = finder.castView(view, 2131493015, "field 'rvFeed'");
    view = finder.findRequiredView(source, 2131493014, "field 'ptrRefresh'");
    target.ptrRefresh = finder.castView(view, 2131493014, "field 'ptrRefresh'");
    view = finder.findRequiredView(source, 2131493010, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131493010, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131493011, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, 2131493011, "field 'ivSearch'");
    view = finder.findRequiredView(source, 2131492976, "field 'ivFinish'");
    target.ivFinish = finder.castView(view, 2131492976, "field 'ivFinish'");
  }

  /**
   * Clears the same fields inject set; the activity's null checks on waitLayout and ptrRefresh
   * rely on this.
   */
  @Override public void reset(SearchActivity target) {
    target.waitLayout = null;
    target.netErrorAndSettingView = null;
    target.netNoDataAndSettingView = null;
    target.rvFeed = null;
    target.ptrRefresh = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.ivFinish = null;
  }
}
