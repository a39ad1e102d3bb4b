/*
 * Shows one place passed in as the "PlaceItem" extra and wires three actions to it. onCreate binds
 * the views, fills in title, picture, address, deal end date and the HTML description, then sets
 * click handlers: the address opens LocationOverlayActivity with the place's coordinates, the buy
 * row opens dealUrl in whatever app handles it, and the favourite row posts to the server through
 * the shared Volley queue. MobclickAgent is told about each pause and resume.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.R;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiJsonRequest;
import com.calmeren.childfun.api.ApiResponseHandler;
import com.calmeren.childfun.model.PlaceItem;
import com.calmeren.childfun.session.SessionManager;
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 景点详情：shows the PlaceItem extra. The address opens the map screen, the deal button opens the
 * deal link, and 收藏 adds the place to the user's favourites.
 */
public class DetailActivity extends Activity {
    @InjectView(R.id.ivBackground)
    ImageView ivBackground;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.wvDesc)
    WebView wvDesc;
    @InjectView(R.id.ll_fariou)
    View llFariou;
    @InjectView(R.id.llbuy)
    View llbuy;

    private PlaceItem place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must come after setContentView, because injection looks the views up in the content that
        // was just set.
        ButterKnife.inject(this);

        // Each click handler below reads this field, so the place is kept here rather than read
        // from the Intent again.
        place = (PlaceItem) getIntent().getSerializableExtra("PlaceItem");
        toolbar.setTitle(place.name);
        ImageLoader.getInstance().displayImage(place.iconUrl, ivBackground, ImageOptions.getDefaultOptions());
        tvAddress.setText(place.address);
        tvTime.setText(place.dealEndDate);
        // With a null base URL the description is loaded as an HTML string, decoded as UTF-8.
        wvDesc.loadDataWithBaseURL(null, place.description, "text/html", "utf-8", null);

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen takes the same extras as from a place card.
                Intent intent = new Intent(DetailActivity.this, LocationOverlayActivity.class);
                // Latitude first, then longitude, the same order as ChildFunApplication.location.
                intent.putExtra("targetLocation", new double[]{place.latitude, place.longitude});
                intent.putExtra("name", place.address);
                ActivityLauncher.start(DetailActivity.this, intent);
            }
        });
        llbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on the deal link lets the system choose the browser or other app
                // that opens it.
                ActivityLauncher.start(DetailActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(place.dealUrl)));
            }
        });
        llFariou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavourite();
            }
        });
    }

    /**
     * Posts the place to the favourites endpoint with the body DeleteFavouriteActivity sends, but
     * with method "add". The server refuses it, with a msg, when nobody is logged in.
     */
    final void addFavourite() {
        try {
            JSONObject jsonbody = new JSONObject();
            jsonbody.put("id", place.id);
            jsonbody.put("session_user_name", SessionManager.getInstance(this).getUserName());
            jsonbody.put("method", "add");
            // The body is sent as JSON; Volley delivers both listeners on the main thread, so the
            // toasts below can be shown directly.
            ApiJsonRequest request = new ApiJsonRequest(Request.Method.POST, ApiConfig.DELETE_FAVOURITE_URL, jsonbody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            new ApiResponseHandler() {
                                @Override
                                public void parseResponseDataSection(JSONObject o) {
                                    Toast.makeText(DetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void parseResponseDataSectionError(JSONObject o) {
                                    // On a refusal the server's msg is shown; when the envelope
                                    // has no msg, optString gives an empty toast.
                                    Toast.makeText(DetailActivity.this, o.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }.onResponse(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reached on network or HTTP errors, before any reply envelope is read.
                    Toast.makeText(DetailActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            });
            // The request starts only once it is added to the application's single queue.
            ChildFunApplication.appManager.getRequestQueue().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so MobclickAgent can count the time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
