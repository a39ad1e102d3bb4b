/*
 * Shows a search box and a pull-to-refresh list of results that MainPresenter loads from the
 * search URL. Tapping the search icon with text entered resets the presenter's page and list, then
 * starts a load. Pulling up at the footer loads more unless the presenter reports the last page.
 * The presenter reports back through update, which copies its whole list into the adapter, or
 * through error, which shows a toast; both end the footer refresh. A header pull loads nothing and
 * simply ends after one second with a new timestamp.
 */
package com.calmeren.childfun.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.calmeren.childfun.util.StringUtils;
import com.calmeren.childfun.widget.NetErrorAndSettingView;
import com.calmeren.childfun.widget.NetNoDataAndSettingView;
import com.calmeren.childfun.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.Date;

public class SearchActivity extends AppCompatActivity implements LocationChangeListener, MainPresenter.IUpdateUI, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Every load uses this URL with the same fixed arguments "3" and "none"; only the query text
     * and the two boolean flags vary.
     */
    String url = ApiConfig.searchUrl;
    MainPresenter presenter;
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
    @InjectView(R.id.etSearch)
    EditText etSearch;
    @InjectView(R.id.ivSearch)
    ImageView ivSearch;
    @InjectView(R.id.ivFinish)
    ImageView ivFinish;
    private SceneAdapter sceneAdapter;

    /**
     * Hides the keyboard by the search box's window token, so it does not depend on which view has
     * focus; onPause calls it too.
     */
    final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                0);
    }

    private void setupFeed() {
        // Returning 300 pixels of extra layout space makes the manager lay out items beyond the
        // visible area.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
};
        rvFeed.setLayoutManager(layoutManager);

        sceneAdapter = new SceneAdapter(this);
        rvFeed.setAdapter(sceneAdapter);

        //设置刷新监听器
        ptrRefresh.setOnHeaderRefreshListener(this);
        ptrRefresh.setOnFooterRefreshListener(this);

        // The first "last updated" label is the current time, formatted in the device locale.
        ptrRefresh.setLastUpdated(new Date().toLocaleString());
    }

    /**
     * Hides the loading layout and ends a footer refresh even when the failed load did not start
     * from the footer.
     */
    @Override
    public void error(MainPresenter p, boolean isUp, boolean isBottom) {
        // the screen may have been closed before the reply arrived
        if (waitLayout == null || ptrRefresh == null) {
            return;
        }
        waitLayout.setVisibility(View.GONE);
        ptrRefresh.onFooterRefreshComplete();
        Toast.makeText(this, "加载数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void locationChange() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 隐藏加载进度条
        waitLayout.setVisibility(View.GONE);
        netErrorAndSettingView.setVisibility(View.GONE);
        netNoDataAndSettingView.setVisibility(View.GONE);

        setupFeed();
        presenter = new MainPresenter(this);
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
        } catch (Exception ignored) {

        }
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query only shows a hint, and nothing is loaded.
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(SearchActivity.this, "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                } else {
                    hideSoftKeyboard();
                    // The presenter's page and list are reset before each new query is loaded.
                    presenter.setCurrentPage();
                    presenter.clearList();
                    presenter.loadData(SearchActivity.this, false, false, url, "3", "none", etSearch.getText().toString());
                }
            }
        });
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected views, so presenter callbacks or delayed runs arriving afterwards
        // find null fields and return early.
        ButterKnife.reset(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // At the last page no request is made, so the footer refresh has to be ended here
        // directly.
        if (presenter.isLastPage()) {
            ptrRefresh.onFooterRefreshComplete();
            Toast.makeText(this, "已是最新数据", Toast.LENGTH_SHORT).show();
        } else {
            // Loads more using the text currently in the box, which differs from the last searched
            // query if it has been edited since.
            presenter.loadData(this, false, true, url, "3", "none", etSearch.getText().toString());
        }
    }

    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        // A header pull reloads nothing; after one second the header closes, labelled with the
        // current time.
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
        hideSoftKeyboard();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes back to the search box each time the screen resumes.
        etSearch.requestFocus();
        MobclickAgent.onResume(this);
    }

    /**
     * Ends a footer refresh on every successful load, whatever triggered it.
     */
    @Override
    public void update(MainPresenter p, boolean isUp, boolean isBottom) {
        // the screen may have been closed before the reply arrived
        if (waitLayout == null || ptrRefresh == null) {
            return;
        }
        waitLayout.setVisibility(View.GONE);
        // The adapter's list is cleared and refilled with all of p.getDataList(), so the screen
        // shows exactly the presenter's list rather than adding to it. The refresh view is also
        // told the new item count. When the adapter has no list, nothing is copied and only
        // updateItems runs.
        if (sceneAdapter.getList() != null) {
            sceneAdapter.getList().clear();
            sceneAdapter.getList().addAll(p.getDataList());
            ptrRefresh.setChildSize(p.getDataList().size());
        }
        sceneAdapter.updateItems(false);
        ptrRefresh.onFooterRefreshComplete();
    }
}
