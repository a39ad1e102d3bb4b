/*
 * Binds MainActivity's FragmentTabHost to the platform tabhost id, and reset clears it again.
 */
package com.calmeren.childfun.ui.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MainActivity$$ViewInjector implements Injector<MainActivity> {
    @Override
    public void inject(final Finder finder, final MainActivity target, Object source) {
        // The label "field 'tabhost'" appears in the error if the view is missing or is not a
        // FragmentTabHost.
        target.tabhost = (FragmentTabHost) finder.castView(finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'"), android.R.id.tabhost, "field 'tabhost'");
    }

    @Override
    public void reset(MainActivity target) {
        target.tabhost = null;
    }
}
