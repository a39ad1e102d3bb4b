/*
 * Binds the six view fields of a scene-card holder to views in a source and clears them again.
 * inject finds each required view by its integer id, casts it to the field's type and stores it.
 * reset nulls those same six fields so the holder no longer refers to the views.
 */
package com.calmeren.childfun.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class SceneAdapter$CellFeedViewHolder$$ViewInjector implements ButterKnife.Injector<SceneAdapter.CellFeedViewHolder> {
  @Override
  public void inject(ButterKnife.Finder finder, final SceneAdapter.CellFeedViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493051, "field 'cardView'");
    target.cardView = finder.castView(view, 2131493051, "field 'cardView'");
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
  }

  @Override
  public void reset(SceneAdapter.CellFeedViewHolder target) {
    target.cardView = null;
    target.tvName = null;
    target.ivFeedCenter = null;
    target.ivNearby = null;
    target.tvDistance = null;
    target.tvDescription = null;
  }
}
