/*
 * Checks the weather line in the home header and the forecast panels of WeatherActivity. The
 * header line fills asynchronously and, when tapped, starts WeatherActivity; the screen is built
 * from that captured intent. It is read only after its wait layout is gone. The shared location in
 * ChildFunApplication.appManager is changed to get a different city's reply, and going offline
 * must hide both panels.
 */
package com.calmeren.childfun.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.calmeren.childfun.AppTestSupport;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home header's weather line and the weather screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends AppTestSupport {

    /**
     * Joins each view's text followed by '|', so three views give "a|b|c|" and one assertion can
     * compare a whole row.
     */
    private static String text(TextView... views) {
        StringBuilder s = new StringBuilder();
        for (TextView v : views) {
            s.append(v.getText()).append('|');
        }
        return s.toString();
    }

    /**
     * Both successful and failed loads end with the wait layout gone, so every check waits on it
     * before reading views.
     */
    private static WeatherActivity loaded(WeatherActivity weather) throws Exception {
        waitFor(() -> weather.waitLayout.getVisibility() == View.GONE);
        return weather;
    }

    /**
     * Identifies the background by the drawable resource it was created from, which shows which
     * weather kind was chosen.
     */
    private static int background(WeatherActivity weather) {
        return shadowOf(weather.llWeatherBg.getBackground()).getCreatedFromResId();
    }

    @Test
    public void headerLineOpensTheForecast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView line = main.findViewById(R.id.tvWh);
        waitFor(() -> "晴  25°C".equals(line.getText().toString()));
        line.performClick();
        WeatherActivity w = loaded(Robolectric.buildActivity(WeatherActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get());
        assertEquals(View.VISIBLE, w.llNow.getVisibility());
        assertEquals("25°C|晴   28 ～ 19°C|", text(w.nowWeather, w.todayWeather));
        assertEquals("明天|多云|27°C ～ 20°C|后天|小雨|24°C ～ 18°C|", text(w.tvDay, w.tvWeatherDay, w.tvTempDay, w.tvDay1, w.tvWeatherDay1, w.tvTempDay1));
        // The third day is labelled by weekday; getDayOfWeek runs from 1 for Monday to 7 for
        // Sunday, so subtracting 1 indexes the seven-character string, e.g. a Sunday picks index
        // 6, its last character.
        String day3 = "一二三四五六日".charAt(LocalDate.now().plusDays(3).getDayOfWeek().getValue() - 1) + "";
        assertEquals("周" + day3 + "|阴|23°C ～ 17°C|", text(w.tvDay2, w.tvWeatherDay2, w.tvTempDay2));
        assertEquals(R.drawable.backgroup_wh_q, background(w));
    }

    @Test
    public void snowElsewhereAndAFailedRequestShowsNoPanels() throws Exception {
        // The location is set before the screen is built so that the request goes out for these
        // coordinates, whose reply is snow at -12°C.
        ChildFunApplication.appManager.location = new double[]{45.8038, 126.5349};
        WeatherActivity harbin = loaded(Robolectric.buildActivity(WeatherActivity.class).setup().get());
        assertEquals("-12°C|", text(harbin.nowWeather));
        assertEquals(R.drawable.backgroup_wh_x, background(harbin));

        // With no network the load fails, and neither the current panel nor the forecast panel is
        // shown.
        goOffline();
        WeatherActivity failed = loaded(Robolectric.buildActivity(WeatherActivity.class).setup().get());
        assertEquals(View.GONE, failed.llNow.getVisibility());
        assertEquals(View.GONE, failed.llWeather.getVisibility());
    }
}
