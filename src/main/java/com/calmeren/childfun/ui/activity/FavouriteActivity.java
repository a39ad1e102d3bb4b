/*
 * Shows the user's favourites as a list inside a pull-to-refresh container, loading pages from
 * ApiConfig.FAVOURITE_LIST_URL through a MainPresenter that calls back into update or error.
 * onCreate binds the views, shows the waiting layout and builds the list and presenter. Each
 * onResume clears the presenter's list, resets its page and starts a fresh load, so coming back
 * from the delete screen reloads the data. Footer pulls request the next page until the presenter
 * reports the last one, while header pulls only stop their spinner after a second.
 */
package com.calmeren.childfun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calmeren.childfun.LocationChangeListener;
import com.calmeren.childfun.R;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.ui.adapter.SceneAdapter;
import com.calmeren.childfun.ui.presenter.MainPresenter;
import com.calmeren.childfun.ui.presenter.MainPresenter.IUpdateUI;
import com.calmeren.childfun.widget.NetErrorAndSettingView;
import com.calmeren.childfun.widget.NetNoDataAndSettingView;
import com.calmeren.childfun.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class FavouriteActivity extends Activity implements LocationChangeListener, IUpdateUI, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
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
    ImageView ivFinish;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    @InjectView(R.id.ivDelete)
    ImageView ivDelete;
    @InjectView(R.id.ll_header)
    LinearLayout llHeader;

    private MainPresenter presenter;
    private SceneAdapter sceneAdapter;
    // 收藏列表地址
    private String url = ApiConfig.FAVOURITE_LIST_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        ButterKnife.inject(this);

        ivShare.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);

        tvTitle.setText("我的收藏");

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the delete screen; on return onResume reloads the list.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(FavouriteActivity.this, DeleteFavouriteActivity.class);
                startActivity(mIntent);
            }
        });
        waitLayout.setVisibility(View.VISIBLE);
        netErrorAndSettingView.setVisibility(View.GONE);
        netNoDataAndSettingView.setVisibility(View.GONE);

        // Must run before the saved-state branch below, which uses sceneAdapter.
        setupFeed();

        presenter = new MainPresenter(FavouriteActivity.this);

        // On recreation this only redraws the adapter's current items; the real reload happens in
        // onResume.
        if(savedInstanceState != null){
            sceneAdapter.updateItems(false);
        }
        llHeader.setBackgroundColor(getResources().getColor(R.color.bg_genxinglv));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }


    @Override
    public void locationChange() {

    }
    private void setupFeed(){
        // Returning 300 makes the manager lay out items beyond the visible area.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        rvFeed.setLayoutManager(layoutManager);

        sceneAdapter = new SceneAdapter(this);
        rvFeed.setAdapter(sceneAdapter);

        ptrRefresh.setOnHeaderRefreshListener(this);
        ptrRefresh.setOnFooterRefreshListener(this);
        ptrRefresh.setLastUpdated(new Date().toLocaleString());

    }

    @Override
    public void error(MainPresenter presenter, boolean bHead, boolean bFoot) {
        // Hides the spinners so a failed load does not leave the screen waiting. A failure that
        // arrives after onDestroy has reset the views is dropped.
        if(waitLayout == null || ptrRefresh == null){return;}
        waitLayout.setVisibility(View.GONE);
        // Only the footer spinner is stopped; header pulls end on their own timer.
        ptrRefresh.onFooterRefreshComplete();
        Toast.makeText(this, "加载数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void update(MainPresenter presenter, boolean bHead, boolean bFoot) {
        if(waitLayout == null || sceneAdapter == null  || ptrRefresh == null){return;}
        waitLayout.setVisibility(View.GONE);
        // Replaces rather than appends: if the presenter holds 20 items, the adapter list becomes
        // exactly those 20 and the pull view is told 20 children.
        if(sceneAdapter.getList() != null){
            sceneAdapter.getList().clear();
            sceneAdapter.getList().addAll(presenter.getDataList());
            ptrRefresh.setChildSize(presenter.getDataList().size());
        }

        // Called even when the adapter has no list, so the view always redraws.
        sceneAdapter.updateItems(false);
        ptrRefresh.onFooterRefreshComplete();
    }



    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // On the last page no request is made; otherwise loadData with bFoot true is sent, and
        // update or error later stops the footer spinner.
        if(presenter.isLastPage()){
            ptrRefresh.onFooterRefreshComplete();
            Toast.makeText(this, "已是最新数据", Toast.LENGTH_SHORT).show();
        }else{
            presenter.loadData(FavouriteActivity.this, false, true, url, "", "", "");
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Header pulls do not reload data; they stop after 1000 ms and stamp the update time.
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

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and resetting the page before loading keeps the first page from being added
        // after stale items.
        presenter.clearList();
        presenter.setCurrentPage();
        presenter.loadData(this, false, false, url, "", "", "");
        MobclickAgent.onResume(this);
    }

}
