/*
 * Binds the four widgets of the download dialog into DownLoadActivity's fields when
 * ButterKnife.inject runs, and clears them in reset. Each lookup uses findRequiredView, which
 * fails with the quoted field description if the view is absent, and castView then converts it to
 * the field's declared type.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DownLoadActivity$$ViewInjector implements Injector<DownLoadActivity> {
  @Override public void inject(Finder finder, final DownLoadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493042, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131493042, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131493041, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, 2131493041, "field 'tvDialog'");
    view = finder.findRequiredView(source, 2131493044, "field 'btCancle'");
    target.btCancle = finder.castView(view, 2131493044, "field 'btCancle'");
    view = finder.findRequiredView(source, 2131493043, "field 'tvBaifeng'");
    target.tvBaifeng = finder.castView(view, 2131493043, "field 'tvBaifeng'");
  }

  /**
   * Nulls the same four fields that inject filled, so the activity stops holding its views.
   */
  @Override public void reset(DownLoadActivity target) {
    target.progressBar = null;
    target.tvDialog = null;
    target.btCancle = null;
    target.tvBaifeng = null;
  }
}
