/*
 * Binds the four travel-mode buttons of LocationOverlayActivity for ButterKnife. inject looks up
 * each view by its numeric id in source and casts it into the matching field. reset sets those
 * fields back to null.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;

public class LocationOverlayActivity$$ViewInjector
        implements butterknife.ButterKnife.Injector<com.calmeren.childfun.ui.activity.LocationOverlayActivity>
{
    @Override
    public void inject( final butterknife.ButterKnife.Finder finder,
            final com.calmeren.childfun.ui.activity.LocationOverlayActivity target, Object source)
    {
        // findRequiredView fails when the id is absent and names the field in its message, so the
        // content view must contain all four ids before inject runs.
        target.btnCar = finder.castView((View) finder.findRequiredView(source, 2131492998, "field 'btnCar'"), 2131492998, "field 'btnCar'");
        target.btnBus = finder.castView((View) finder.findRequiredView(source, 2131492999, "field 'btnBus'"), 2131492999, "field 'btnBus'");
        target.btnWake = finder.castView((View) finder.findRequiredView(source, 2131493000, "field 'btnWake'"), 2131493000, "field 'btnWake'");
        target.btnMachineMap = finder.castView((View) finder.findRequiredView(source, 2131493001, "field 'btnMachineMap'"), 2131493001, "field 'btnMachineMap'");
    }

    @Override
    public void reset(com.calmeren.childfun.ui.activity.LocationOverlayActivity target)
    {
        // Clearing the fields leaves the activity holding no button from a layout it no longer
        // shows.
        target.btnCar = null;
        target.btnBus = null;
        target.btnWake = null;
        target.btnMachineMap = null;
    }
}
