/*
 * Binds each view field of WeatherActivity to its view inside a layout source and later clears
 * those fields again. inject runs, per field, a required lookup by resource id followed by a cast
 * to the field's declared type, and writes the result straight into the activity's package-visible
 * fields. reset sets the same eighteen fields back to null. The activity must already have its
 * content inflated before inject runs, since every lookup is required.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * ButterKnife.inject(activity) reaches this class by its name, the target class name followed by
 * $$ViewInjector, and calls inject with the activity as both target and source.
 */
public class WeatherActivity$$ViewInjector implements Injector<com.calmeren.childfun.ui.activity.WeatherActivity> {
  @Override
  public void inject(Finder finder, final com.calmeren.childfun.ui.activity.WeatherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493031, "field 'tvDay'");
    target.tvDay = finder.castView(view, 2131493031, "field 'tvDay'");
    view = finder.findRequiredView(source, 2131493032, "field 'tvWeatherDay'");
    target.tvWeatherDay = finder.castView(view, 2131493032, "field 'tvWeatherDay'");
    view = finder.findRequiredView(source, 2131493033, "field 'tvTempDay'");
    target.tvTempDay = finder.castView(view, 2131493033, "field 'tvTempDay'");
    view = finder.findRequiredView(source, 2131493034, "field 'tvDay1'");
    target.tvDay1 = finder.castView(view, 2131493034, "field 'tvDay1'");
    view = finder.findRequiredView(source, 2131493035, "field 'tvWeatherDay1'");
    target.tvWeatherDay1 = finder.castView(view, 2131493035, "field 'tvWeatherDay1'");
    view = finder.findRequiredView(source, 2131493036, "field 'tvTempDay1'");
    target.tvTempDay1 = finder.castView(view, 2131493036, "field 'tvTempDay1'");
    view = finder.findRequiredView(source, 2131493037, "field 'tvDay2'");
    target.tvDay2 = finder.castView(view, 2131493037, "field 'tvDay2'");
    view = finder.findRequiredView(source, 2131493038, "field 'tvWeatherDay2'");
    target.tvWeatherDay2 = finder.castView(view, 2131493038, "field 'tvWeatherDay2'");
    view = finder.findRequiredView(source, 2131493039, "field 'tvTempDay2'");
    target.tvTempDay2 = finder.castView(view, 2131493039, "field 'tvTempDay2'");
    // These three are the header views that onCreate uses: the back button, the title text and the
    // hidden share button.
    view = finder.findRequiredView(source, 2131492976, "field 'ivFinish'");
    target.ivFinish = finder.castView(view, 2131492976, "field 'ivFinish'");
    view = finder.findRequiredView(source, 2131492977, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131492977, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131493040, "field 'ivShare'");
    target.ivShare = finder.castView(view, 2131493040, "field 'ivShare'");
    // waitLayout is the loading view, which the activity hides when its weather request ends.
    view = finder.findRequiredView(source, 2131493064, "field 'waitLayout'");
    target.waitLayout = finder.castView(view, 2131493064, "field 'waitLayout'");
    view = finder.findRequiredView(source, 2131493027, "field 'llNow'");
    target.llNow = finder.castView(view, 2131493027, "field 'llNow'");
    view = finder.findRequiredView(source, 2131493028, "field 'nowWeather'");
    target.nowWeather = finder.castView(view, 2131493028, "field 'nowWeather'");
    view = finder.findRequiredView(source, 2131493029, "field 'todayWeather'");
    target.todayWeather = finder.castView(view, 2131493029, "field 'todayWeather'");
    view = finder.findRequiredView(source, 2131493030, "field 'llWeather'");
    target.llWeather = finder.castView(view, 2131493030, "field 'llWeather'");
    view = finder.findRequiredView(source, 2131493026, "field 'llWeatherBg'");
    target.llWeatherBg = finder.castView(view, 2131493026, "field 'llWeatherBg'");
  }

  @Override
  public void reset(com.calmeren.childfun.ui.activity.WeatherActivity target) {
    target.tvDay = null;
    target.tvWeatherDay = null;
    target.tvTempDay = null;
    target.tvDay1 = null;
    target.tvWeatherDay1 = null;
    target.tvTempDay1 = null;
    target.tvDay2 = null;
    target.tvWeatherDay2 = null;
    target.tvTempDay2 = null;
    target.ivFinish = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.waitLayout = null;
    target.llNow = null;
    target.nowWeather = null;
    target.todayWeather = null;
    target.llWeather = null;
    target.llWeatherBg = null;
  }
}
