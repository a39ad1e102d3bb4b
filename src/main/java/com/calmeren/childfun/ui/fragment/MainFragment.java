/*
 * Home screen fragment that inflates a tab strip over a pager, fills the pager with four
 * RecommendFragment pages that differ only in their second argument, and links the tabs to it.
 * During view creation it also requests current weather for the application's stored location
 * through Volley and writes the weather and temperature into a text view. Tapping that text opens
 * WeatherActivity, and tapping the search icon opens SearchActivity. Views are bound in
 * onCreateView and cleared in onDestroyView, so the asynchronous weather callback checks for a
 * cleared view before writing.
 */
package com.calmeren.childfun.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calmeren.childfun.ui.activity.SearchActivity;
import com.calmeren.childfun.ui.activity.WeatherActivity;
import com.calmeren.childfun.util.DateUtils;
import com.calmeren.childfun.util.ImageOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页碎片
 */
public class MainFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Bound by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView; package-private so the injector can assign them directly.
     */
    @InjectView(R.id.vpFragment)
    ViewPager vpFragment;
    @InjectView(R.id.tlTabs)
    TabLayout tlTabs;
    @InjectView(R.id.tvWh)
    TextView tvWh;
    @InjectView(R.id.ivSearchs)
    ImageView ivSearchs;
    @InjectView(R.id.ivLogo)
    ImageView ivLogo;
    String mParam1;
    String mParam2;

    Adapter adapter;
    private int currIndex;
    private int screenWidth;
    private LinearLayout.LayoutParams lp;
    private ChildFunApplication app;
    DisplayImageOptions options;

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without setArguments; both fields then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Has to run before any use of the bound fields below, or vpFragment, tlTabs, tvWh and
        // ivSearchs would still be null.
        ButterKnife.inject(this, view);
        // app must be assigned before getWeather, which reads app.location for the request
        // coordinates.
        app = (ChildFunApplication) getActivity().getApplication();
        options = ImageOptions.getDefaultOptions();
        // The pager needs its adapter before setupWithViewPager, because the tabs are created from
        // the adapter's page count and its getPageTitle labels.
        setupViewPager(vpFragment);
        tlTabs.setupWithViewPager(vpFragment);
        getWeather();

        tvWh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WeatherActivity.class);
                startActivity(intent);
            }
        });

        ivSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is why late callbacks such as the weather
        // response check tvWh first.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        adapter = new Adapter(getChildFragmentManager());
        // Every page gets "1" as its first argument; only the second argument differs, and this
        // first page passes "none".
        adapter.addFragment(RecommendFragment.newInstance("1", "none"), "推荐");
        adapter.addFragment(RecommendFragment.newInstance("1", "'31cae74a4871401ea64b52959e179a6f','85eb90b5a607465f95d9edaf9bdb2cba'"), "亲子游");
        adapter.addFragment(RecommendFragment.newInstance("1", "'f43aa6ed22f9494e8353e45fd74b1a53','5d3974e91af34bfd915f0393ad72cfc4'"), "展馆公园");
        adapter.addFragment(RecommendFragment.newInstance("1", "'8c072b696ccc4fb19c13588a11a801da','e7644c472fd645108347706635561557'"), "才艺学习");
        viewPager.setAdapter(adapter);
    }

    private void getWeather() {
        DateUtils.getAmPm(getActivity());
        // Longitude comes from location[1] and latitude from location[0]; the timestamp is taken
        // at call time, and the three need* parameters are sent empty.
        String url = ApiConfig.WEATHER_URL + "?showapi_appid=YOUR_SHOWAPI_APP_ID" +
                "&showapi_timestamp=" + DateUtils.getTimestamp() +
                "&from=5&lng=" + app.location[1] +
                "&lat=" + app.location[0] +
                "&needMoreDay=&needIndex=&needHourData=" +
                "&showapi_sign=YOUR_SHOWAPI_SIGN";
        // With a null request body, this Volley constructor issues a GET and parses the reply as a
        // JSONObject.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("weather", response.toString());

                        try {
                            // Reads showapi_res_body.now; if either key is missing, a
                            // JSONException is caught below and the text view keeps its previous
                            // text.
                            JSONObject now = response.getJSONObject("showapi_res_body").getJSONObject("now");
                            // the view may already be gone when the response arrives
                            if (tvWh == null) {
                                return;
                            }
                            // optString yields "" for a missing key, so weather "Sunny" and
                            // temperature "20" show "Sunny  20°C", while an empty now object shows
                            // "  °C".
                            tvWh.setText(now.optString("weather") + "  " + now.optString("temperature") + "°C");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are ignored, so the text view keeps its layout text.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        ChildFunApplication.appManager.getRequestQueue().add(jsonRequest);
    }

    /**
     * Holds pages and titles in two parallel lists that addFragment appends in step, so index i in
     * each refers to the same tab. FragmentPagerAdapter keeps the fragments it creates in the
     * manager, so getItem runs only when no fragment exists yet for a position.
     */
    class Adapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new ArrayList<Fragment>();
        private List<String> mFragmentTitles = new ArrayList<String>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        public void clear() {
            mFragments.clear();
            mFragmentTitles.clear();
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list; an empty adapter shows no pages and no
            // tabs.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
