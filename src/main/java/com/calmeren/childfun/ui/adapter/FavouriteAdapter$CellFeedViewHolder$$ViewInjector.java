/*
 * Binds the six view fields of a favourites-row holder to views in a source and clears them again.
 * inject looks up each view by its integer id, casts it to the field's type and stores it on the
 * target. reset nulls the same six fields so the holder stops referring to those views.
 */
package com.calmeren.childfun.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class FavouriteAdapter$CellFeedViewHolder$$ViewInjector implements ButterKnife.Injector<FavouriteAdapter.CellFeedViewHolder> {
  @Override
  public void inject(ButterKnife.Finder finder, final FavouriteAdapter.CellFeedViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493056, "field 'tvName'");
    target.tvName = finder.castView(view, 2131493056, "field 'tvName'");
    view = finder.findRequiredView(source, 2131493052, "field 'ivFeedCenter'");
    target.ivFeedCenter = finder.castView(view, 2131493052, "field 'ivFeedCenter'");
    view = finder.findRequiredView(source, 2131493054, "field 'ivNearby'");
    target.ivNearby = finder.castView(view, 2131493054, "field 'ivNearby'");
    view = finder.findRequiredView(source, 2131493055, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, 2131493055, "field 'tvDistance'");
    view = finder.findRequiredView(source, 2131493053, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, 2131493053, "field 'tvDescription'");
    view = finder.findRequiredView(source, 2131493057, "field 'rbDelete'");
    target.rbDelete = finder.castView(view, 2131493057, "field 'rbDelete'");
  }

  @Override
  public void reset(FavouriteAdapter.CellFeedViewHolder target) {
    target.tvName = null;
    target.ivFeedCenter = null;
    target.ivNearby = null;
    target.tvDistance = null;
    target.tvDescription = null;
    target.rbDelete = null;
  }
}
