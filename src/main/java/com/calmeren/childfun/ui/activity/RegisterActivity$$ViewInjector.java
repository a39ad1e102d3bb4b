/*
 * Binds the view fields of RegisterActivity to the views found in a source under fixed ids, and
 * clears them again. ButterKnife.inject calls inject once the layout is set, and reset nulls the
 * same eight fields. The activity's fields therefore hold views only between those two calls.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RegisterActivity$$ViewInjector implements Injector<RegisterActivity> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description when no
   * view has that id. A layout lacking any of these ids makes injection fail instead of leaving a
   * field null. castView then casts the view to the field's declared type.
   */
  @Override public void inject(final Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493003, "field 'etUserName'");
    target.etUserName = finder.castView(view, 2131493003, "field 'etUserName'");
    view = finder.findRequiredView(source, 2131493004, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131493004, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131493008, "field 'etPassword2'");
    target.etPassword2 = finder.castView(view, 2131493008, "field 'etPassword2'");
    view = finder.findRequiredView(source, 2131492888, "field 'scroll'");
    target.scroll = finder.castView(view, 2131492888, "field 'scroll'");
    view = finder.findRequiredView(source, 2131492976, "field 'ivFinish'");
    target.ivFinish = finder.castView(view, 2131492976, "field 'ivFinish'");
    view = finder.findRequiredView(source, 2131492977, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131492977, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131493040, "field 'ivShare'");
    target.ivShare = finder.castView(view, 2131493040, "field 'ivShare'");
    view = finder.findRequiredView(source, 2131493006, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, 2131493006, "field 'btnRegister'");
  }

  /**
   * Sets every field that inject filled back to null, dropping the references to the views.
   */
  @Override public void reset(RegisterActivity target) {
    target.etUserName = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.scroll = null;
    target.ivFinish = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.btnRegister = null;
  }
}
