/*
 * Shows the current weather and a short forecast for the location stored on the application
 * object. onCreate inflates the layout, injects the views, hides the share button, wires the back
 * button to finish and sets the title. onResume calls getWeather on every resume, which builds a
 * query URL from app.location and queues a Volley JSON request. The success listener fills the
 * text views from the response's now and f1 to f4 objects and swaps the loading view for the data
 * panels, while the error listener only hides the loading view. app must be set in onCreate before
 * getWeather reads it, and the activity lifecycle runs onCreate before onResume.
 */
package com.calmeren.childfun.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.R;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.util.DateUtils;
import com.calmeren.childfun.util.ImageOptions;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherActivity extends AppCompatActivity {

    /**
     * This is the background whose drawable is picked by keywords found in the current weather
     * text.
     */
    @InjectView(R.id.ll_weather_bg)
    LinearLayout llWeatherBg;
    @InjectView(R.id.llNow)
    LinearLayout llNow;
    @InjectView(R.id.nowWeather)
    TextView nowWeather;
    @InjectView(R.id.todayWeather)
    TextView todayWeather;
    @InjectView(R.id.llWeather)
    LinearLayout llWeather;
    @InjectView(R.id.tvDay)
    TextView tvDay;
    @InjectView(R.id.tvWeatherDay)
    TextView tvWeatherDay;
    @InjectView(R.id.tvTempDay)
    TextView tvTempDay;
    @InjectView(R.id.tvDay1)
    TextView tvDay1;
    @InjectView(R.id.tvWeatherDay1)
    TextView tvWeatherDay1;
    @InjectView(R.id.tvTempDay1)
    TextView tvTempDay1;
    @InjectView(R.id.tvDay2)
    TextView tvDay2;
    @InjectView(R.id.tvWeatherDay2)
    TextView tvWeatherDay2;
    @InjectView(R.id.tvTempDay2)
    TextView tvTempDay2;

    @InjectView(R.id.ivFinish)
    ImageView ivFinish;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.ivShare)
    ImageView ivShare;

    /**
     * The loading view is hidden once the request ends, whether it succeeds, fails or the body
     * cannot be read.
     */
    @InjectView(R.id.waitLayout)
    LinearLayout waitLayout;

    private DisplayImageOptions options;
    /**
     * Holds the location read by getWeather, and is assigned in onCreate before the first
     * onResume.
     */
    private ChildFunApplication app;

    /**
     * Builds the request URL, sends a GET request, because the request body is null, through the
     * shared queue, and fills the views from the reply in the callbacks.
     */
    private void getWeather() {
        DateUtils.getAmPm(this);

        // location[1] is sent as lng and location[0] as lat, so the array holds latitude first.
        String url = ApiConfig.WEATHER_URL + "?showapi_appid=YOUR_SHOWAPI_APPID&"
                + "showapi_timestamp="+DateUtils.getTimestamp()+"&from=5"
                + "&lng="+app.location[1]+"&lat="+app.location[0]+"&needMoreDay=1"
                + "&needIndex=&needHourData="
                + "&showapi_sign=YOUR_SHOWAPI_SIGN";

        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getJSONObject throws JSONException when the body, any of f1 to f4,
                            // or now is missing, which skips all view updates and goes straight to
                            // the catch.
                            JSONObject body = response.getJSONObject("showapi_res_body");
                            JSONObject f1 = body.getJSONObject("f1");
                            JSONObject f2 = body.getJSONObject("f2");
                            JSONObject f3 = body.getJSONObject("f3");
                            JSONObject f4 = body.getJSONObject("f4");

                            JSONObject now = body.getJSONObject("now");

                            // These checks are separate ifs, not else-ifs, so the last matching
                            // keyword wins; for example "阴转雨" first sets the rain drawable and is
                            // then overridden by the cloud drawable through the final 阴 check.
                            // When no keyword matches, the layout's own background stays.
                            if(now.optString("weather").contains("云")) {
                                llWeatherBg.setBackgroundResource(R.drawable.backgroup_wh_yun);
                            }

                            if(now.optString("weather").contains("雪")) {
                                llWeatherBg.setBackgroundResource(R.drawable.backgroup_wh_x);
                            }

                            if(now.optString("weather").contains("雨")) {
                                llWeatherBg.setBackgroundResource(R.drawable.backgroup_wh_y);
                            }

                            if(now.optString("weather").contains("晴")) {
                                llWeatherBg.setBackgroundResource(R.drawable.backgroup_wh_q);
                            }

                            if(now.optString("weather").contains("阴")) {
                                llWeatherBg.setBackgroundResource(R.drawable.backgroup_wh_yun);
                            }

                            // optString returns an empty string for a missing key, so a missing
                            // temperature shows as just "°C"; this inner try keeps any failure in
                            // these two lines from stopping the forecast rows below.
                            try {
                                nowWeather.setText(now.optString("temperature")+"\u00B0C");
                                todayWeather.setText(now.optString("weather")+"   "+f1.optString("day_air_temperature")+" ～ "+f1.optString("night_air_temperature")+"\u00B0C");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // f1 fills today's range above, so f2 and f3 are labelled as tomorrow
                            // and the day after, and f4 gets a weekday label.
                            tvDay.setText("明天");
                            tvWeatherDay.setText(f2.optString("day_weather"));
                            tvTempDay.setText(f2.optString("day_air_temperature")+"\u00B0C"+" ～ "+f2.optString("night_air_temperature")+"\u00B0C");

                            tvDay1.setText("后天");
                            tvWeatherDay1.setText(f3.optString("day_weather"));
                            tvTempDay1.setText(f3.optString("day_air_temperature")+"\u00B0C"+" ～ "+f3.optString("night_air_temperature")+"\u00B0C");

                            // Weekday numbers 1 to 7 map to Monday through Sunday; for example,
                            // "3" gives 周三. Any other number leaves the label empty.
                            int weekday = Integer.parseInt(f4.optString("weekday"));
                            String week = "";
                            switch (weekday) {
                                case 1:
                                    week = "周一";
                                    break;
                                case 2:
                                    week = "周二";
                                    break;
                                case 3:
                                    week = "周三";
                                    break;
                                case 4:
                                    week = "周四";
                                    break;
                                case 5:
                                    week = "周五";
                                    break;
                                case 6:
                                    week = "周六";
                                    break;
                                case 7:
                                    week = "周日";
                                    break;
                            }

                            tvDay2.setText(week);
                            tvWeatherDay2.setText(f4.optString("day_weather"));
                            tvTempDay2.setText(f4.optString("day_air_temperature")+"\u00B0C"+" ～ "+f4.optString("night_air_temperature")+"\u00B0C");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body without the forecast is a failure: the data panels stay
                            // hidden, as on a failed request.
                            waitLayout.setVisibility(View.GONE);
                            return;
                        }
                        // Swap the loading view for the data panels once the response has been
                        // read.
                        waitLayout.setVisibility(View.GONE);
                        llWeather.setVisibility(View.VISIBLE);
                        llNow.setVisibility(View.VISIBLE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, only the loading view goes away, and the data panels are never made
                // visible.
                waitLayout.setVisibility(View.GONE);
            }
        });
        // Volley delivers both callbacks on the main thread, so they may update views directly.
        ChildFunApplication.appManager.getRequestQueue().add(jsonRequest);
    }

    /**
     * setContentView must come before ButterKnife.inject, because the injector looks the views up
     * in the inflated content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ButterKnife.inject(this);

        ivShare.setVisibility(View.GONE);

        app = (ChildFunApplication) getApplication();

        options = ImageOptions.getDefaultOptions();

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("天气");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_weather, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Every return to the foreground sends a new weather request, so the views refresh on each
     * resume. MobclickAgent.onResume pairs with the onPause call above.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWeather();
        MobclickAgent.onResume(this);
    }
}
