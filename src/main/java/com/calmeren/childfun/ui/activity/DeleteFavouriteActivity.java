/*
 * Shows the user's favourites in a pull-to-refresh list and lets them be deleted in bulk.
 * MainPresenter loads the list from the favourites URL and calls back update() or error(), and
 * update() copies the presenter's data into the FavouriteAdapter. The header button sets the
 * adapter's select-all flag. The delete bar joins the adapter's selected ids into one quoted,
 * comma-separated string and posts it to the delete endpoint; a successful reply resets the
 * presenter, reloads and swaps in a fresh adapter. ButterKnife binds the view fields in onCreate
 * and nulls them in onDestroy, so late callbacks check for null first.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.LocationChangeListener;
import com.calmeren.childfun.R;
import com.calmeren.childfun.session.SessionManager;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.api.ApiJsonRequest;
import com.calmeren.childfun.ui.adapter.FavouriteAdapter;
import com.calmeren.childfun.ui.presenter.MainPresenter;
import com.calmeren.childfun.widget.NetErrorAndSettingView;
import com.calmeren.childfun.widget.NetNoDataAndSettingView;
import com.calmeren.childfun.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.json.JSONObject;

public class DeleteFavouriteActivity extends Activity implements LocationChangeListener, MainPresenter.IUpdateUI, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @InjectView(R.id.waitLayout)
    LinearLayout waitLayout;
    @InjectView(R.id.netErrorAndSettingView)
    NetErrorAndSettingView netErrorAndSettingView;
    @InjectView(R.id.netNoDataAndSettingView)
    NetNoDataAndSettingView netNoDataAndSettingView;
    @InjectView(R.id.rvFeed)
    RecyclerView rvFeed;
    @InjectView(R.id.ptrRefresh)
    PullToRefreshView ptrRefresh;

    @InjectView(R.id.ivFinish)
    TextView ivFinish;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.ivDelete)
    TextView ivDelete;
    @InjectView(R.id.llDelete)
    LinearLayout llDelete;

    /**
     * Replaced by a new instance after each successful delete, so code that reaches the adapter
     * reads this field instead of keeping an earlier instance.
     */
    FavouriteAdapter sceneAdapter;
    MainPresenter presenter;

    /**
     * List endpoint passed to every presenter load in this class.
     */
    String url = ApiConfig.FAVOURITE_LIST_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_delete_favourite);
        // Must run right after setContentView and before any bound field is touched; until then
        // the fields below are null.
        ButterKnife.inject(this);


        ivDelete.setVisibility(View.VISIBLE);
        tvTitle.setText("删除");
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the adapter's select-all flag and redraws; nothing goes to the server
                // until the delete bar is tapped.
                sceneAdapter.setIsAll(true);
                sceneAdapter.notifyDataSetChanged();
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拼成 'id1','id2' 形式的列表
                String deleteId = "";
                for (int i = 0; i < sceneAdapter.getListDeleteId().size(); i++) {
                    Log.e("deleteid", sceneAdapter.getListDeleteId().get(i));
                    // For ids a, b, c the loop yields 'a','b','c': the first id starts the string
                    // and each later one is appended after a comma. With no selected ids the
                    // string stays empty and is still posted.
                    deleteId = i == 0 ? "'" +  sceneAdapter.getListDeleteId().get(i) + "'" : deleteId + ",'" +  sceneAdapter.getListDeleteId().get(i) + "'";
                }
                deleteFavourite(deleteId);
            }
        });

        waitLayout.setVisibility(View.VISIBLE);
        netErrorAndSettingView.setVisibility(View.GONE);
        netNoDataAndSettingView.setVisibility(View.GONE);
        // setupFeed creates the adapter, so it must come before the updateItems call below and
        // before the presenter can call update().
        setupFeed();
        presenter = new MainPresenter(this);
        // When the activity is recreated from saved state, the freshly made adapter is refreshed
        // before the first load starts.
        if (savedInstanceState != null) {
            sceneAdapter.updateItems(false);
        }

        // Initial load, with both flags false; the wait layout shown above stays visible until
        // update() or error() hides it.
        presenter.loadData(this, false, false, url, "", "","");
    }

    /**
     * Posts one delete request for the quoted id list through the application's shared Volley
     * queue, which delivers the reply on the main thread so the listeners can touch views
     * directly. If building the JSON body throws, the error is printed and no request is sent.
     */
    final void deleteFavourite(String deleteId){
        try {
            JSONObject jsonbody = new JSONObject();
            jsonbody.put("id", deleteId);
            jsonbody.put("session_user_name", SessionManager.getInstance(this).getUserName());
            jsonbody.put("method", "delete");
            ApiJsonRequest jsonRequest = new ApiJsonRequest(Request.Method.POST, ApiConfig.DELETE_FAVOURITE_URL, jsonbody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // the screen may have been closed before the reply arrived
                            if (rvFeed == null) {
                                return;
                            }
                            // On success the selected ids and the select-all flag are cleared, the
                            // presenter's list and page are reset, and a reload starts with both
                            // flags false.
                            sceneAdapter.getListDeleteId().clear();

                            sceneAdapter.setIsAll(false);
                            presenter.clearList();
                            presenter.setCurrentPage();
                            presenter.loadData(DeleteFavouriteActivity.this, false, false, url,"","","");
                                // update() fills whatever adapter this field holds when it runs,
                                // so the reload's data goes into this new adapter if it arrives
                                // after this line.
                                sceneAdapter = new FavouriteAdapter(DeleteFavouriteActivity.this);
                            rvFeed.setAdapter(sceneAdapter);
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(DeleteFavouriteActivity.this,"false",Toast.LENGTH_SHORT).show();
                }
            });
            ChildFunApplication.appManager.getRequestQueue().add(jsonRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void setupFeed() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 pixels of rows beyond the visible area, so items just off screen
                // are ready before they scroll in.
                return 300;
            }
        };

        rvFeed.setLayoutManager(linearLayoutManager);

        sceneAdapter = new FavouriteAdapter(this);

        rvFeed.setAdapter(sceneAdapter);

        // This activity handles both header and footer pulls.
        ptrRefresh.setOnHeaderRefreshListener(this);
        ptrRefresh.setOnFooterRefreshListener(this);

        // Seeds the header's last-updated label with the current time in the device locale's
        // format.
        ptrRefresh.setLastUpdated(new Date().toLocaleString());

    }

    @Override
    public void locationChange() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls every bound view; the null checks in update(), error(), the delete reply and the
        // header runnable depend on this.
        ButterKnife.reset(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are each reported to the analytics agent after the super call, as a
        // matching pair.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    public void update(MainPresenter presenter, boolean isUpdate, boolean isLoadMore) {
        // Does nothing once onDestroy has nulled the views, because the presenter can still call
        // back after the screen closes.
        if (waitLayout != null && sceneAdapter != null && ptrRefresh != null) {

            waitLayout.setVisibility(View.GONE);

            // Empties the adapter's list and refills it from the presenter, so after each call it
            // holds exactly the presenter's current data, and the refresh view receives the item
            // count.
            if (sceneAdapter.getList() != null) {
                sceneAdapter.getList().clear();
                sceneAdapter.getList().addAll(presenter.getDataList());
                ptrRefresh.setChildSize(presenter.getDataList().size());
            }

            sceneAdapter.updateItems(false);

            // Ends the footer pull even when this load was not started by one.
            ptrRefresh.onFooterRefreshComplete();

        }
    }

    @Override
    public void error(MainPresenter presenter, boolean isUpdate, boolean isLoadMore) {
        //　失败相关处理
        if (waitLayout == null || ptrRefresh == null) {
            return;
        }
        // Hides the spinner and ends any footer pull so the list is not left waiting, then tells
        // the user that loading failed.
        waitLayout.setVisibility(View.GONE);
        ptrRefresh.onFooterRefreshComplete();
        Toast.makeText(this, "加载数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // On the last page the footer pull ends at once with a toast and no request is made.
        // Otherwise another load runs with the second flag set to true, unlike the initial and
        // post-delete loads.
        if (presenter.isLastPage()) {
            ptrRefresh.onFooterRefreshComplete();
            Toast.makeText(this, "已是最新数据", Toast.LENGTH_SHORT).show();
        } else {
            presenter.loadData(this, false, true, url, "","","");
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull reloads nothing: after 1000 ms it only ends the pull and stamps the header
        // with the current time.
        ptrRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the view may have been destroyed during the delay
                if (ptrRefresh == null) {
                    return;
                }
                ptrRefresh.onHeaderRefreshComplete("更新于:" + new Date().toLocaleString());
            }
        }, 1000);
    }
}
