/*
 * Binds the login screen's eight widget fields by looking each id up in the given source and
 * casting it to the field's type, and clears the same eight fields in reset. The fields it fills
 * are the ones LoginActivity reads right after ButterKnife.inject in onCreate.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Each statement passes the numeric id twice and the field label twice. findRequiredView fails
 * with that label when the id is missing, and castView fails with it when the view has the wrong
 * type, so an error names the field.
 */
public class LoginActivity$$ViewInjector implements Injector<LoginActivity> {
    @Override
    public void inject(final Finder finder, final LoginActivity target, Object source) {
        target.etUserName = (EditText) finder.castView(finder.findRequiredView(source, 2131493003, "field 'etUserName'"), 2131493003, "field 'etUserName'");
        target.etPassword = (EditText) finder.castView(finder.findRequiredView(source, 2131493004, "field 'etPassword'"), 2131493004, "field 'etPassword'");
        target.scroll = (ScrollView) finder.castView(finder.findRequiredView(source, 2131492888, "field 'scroll'"), 2131492888, "field 'scroll'");
        target.ivFinish = (ImageView) finder.castView(finder.findRequiredView(source, 2131492976, "field 'ivFinish'"), 2131492976, "field 'ivFinish'");
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131492977, "field 'tvTitle'"), 2131492977, "field 'tvTitle'");
        target.ivShare = (ImageView) finder.castView(finder.findRequiredView(source, 2131493040, "field 'ivShare'"), 2131493040, "field 'ivShare'");
        target.btnLogin = (Button) finder.castView(finder.findRequiredView(source, 2131493005, "field 'btnLogin'"), 2131493005, "field 'btnLogin'");
        target.btnRegister = (Button) finder.castView(finder.findRequiredView(source, 2131493006, "field 'btnRegister'"), 2131493006, "field 'btnRegister'");
    }

    /**
     * Nulls each field assigned in inject, so both lists must be kept in step when a field is
     * added.
     */
    @Override
    public void reset(LoginActivity target) {
        target.etUserName = null;
        target.etPassword = null;
        target.scroll = null;
        target.ivFinish = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.btnLogin = null;
        target.btnRegister = null;
    }
}
