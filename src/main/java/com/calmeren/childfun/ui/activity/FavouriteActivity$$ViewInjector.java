/*
 * Looks up the ten views of the favourites screen in the given source and stores each, cast to its
 * field's type, in the matching FavouriteActivity field; reset sets all ten back to null. Lookups
 * run in sequence, so a missing view throws at that field and leaves the later fields unset.
 */
package com.calmeren.childfun.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.calmeren.childfun.widget.NetErrorAndSettingView;
import com.calmeren.childfun.widget.NetNoDataAndSettingView;
import com.calmeren.childfun.widget.PullToRefreshView;

public class FavouriteActivity$$ViewInjector implements Injector<FavouriteActivity> {
  /**
   * source is where the views are searched; target is the activity whose fields receive them.
   */
  @Override public void inject(Finder finder, final FavouriteActivity target, Object source) {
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
    view = finder.findRequiredView(source, 2131492976, "field 'ivFinish'");
    target.ivFinish = finder.castView(view, 2131492976, "field 'ivFinish'");
    view = finder.findRequiredView(source, 2131492977, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131492977, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131493040, "field 'ivShare'");
    target.ivShare = finder.castView(view, 2131493040, "field 'ivShare'");
    view = finder.findRequiredView(source, 2131492978, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, 2131492978, "field 'ivDelete'");
    view = finder.findRequiredView(source, 2131492974, "field 'llHeader'");
    target.llHeader = finder.castView(view, 2131492974, "field 'llHeader'");
  }

  /**
   * Reached from FavouriteActivity.onDestroy through ButterKnife.reset; the activity's null checks
   * in error, update and the delayed header callback rely on these fields becoming null here.
   */
  @Override public void reset(FavouriteActivity target) {
    target.waitLayout = null;
    target.netErrorAndSettingView = null;
    target.netNoDataAndSettingView = null;
    target.rvFeed = null;
    target.ptrRefresh = null;
    target.ivFinish = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivDelete = null;
    target.llHeader = null;
  }
}
