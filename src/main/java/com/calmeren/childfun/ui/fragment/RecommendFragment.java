/*
 * One page of the home pager, showing a scene list loaded by a MainPresenter and filtered by the
 * two arguments given to newInstance, inside a pull-to-refresh wrapper. onCreateView binds the
 * views, shows the wait layout, sets up the list and adapter, creates the presenter and starts the
 * first load. The presenter reports back through update or error; both hide the wait layout and
 * end the footer refresh, and update copies the presenter's list into the adapter. Pulling up
 * loads the next page unless the presenter says it is on the last page, while pulling down only
 * stamps the time after one second.
 */
package com.calmeren.childfun.ui.fragment;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calmeren.childfun.LocationChangeListener;
import com.calmeren.childfun.R;
import com.calmeren.childfun.api.ApiConfig;
import com.calmeren.childfun.ui.adapter.SceneAdapter;
import com.calmeren.childfun.ui.presenter.MainPresenter;
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.widget.PullToRefreshView;

import java.util.Date;

/**
 * A fragment inside the Home screen's ViewPager.
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link RecommendFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RecommendFragment extends Fragment implements LocationChangeListener, MainPresenter.IUpdateUI, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Passed as the last argument of every loadData call from this fragment.
     */
    private String SceneName ="园";

    @InjectView(R.id.waitLayout)
    View waitLayout;

    @InjectView(R.id.netErrorAndSettingView)
    View netErrorAndSettingView;
    @InjectView(R.id.netNoDataAndSettingView)
    View netNoDataAndSettingView;
    @InjectView(R.id.rvFeed)
    RecyclerView rvFeed;
    @InjectView(R.id.ptrRefresh)
    PullToRefreshView ptrRefresh;

    private SceneAdapter sceneAdapter;
    private MainPresenter presenter;
    private boolean pendingIntroAnimation;

    private OnFragmentInteractionListener mListener;

    public RecommendFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RecommendFragment.
     */
    public static RecommendFragment newInstance(String param1, String param2) {
        // Values stored in the arguments bundle are restored when the system recreates the
        // fragment, so onCreate can read them even after recreation.
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.inject(this, view);
        // Spacing is given as 8 dp and converted to pixels for the current screen density.
        rvFeed.addItemDecoration(new VerticalSpaceItemDecoration(ActivityLauncher.dpToPx(getActivity(), 8.0F)));
        // Starting state shows only the wait layout; update and error hide it again.
        waitLayout.setVisibility(View.VISIBLE);
        netErrorAndSettingView.setVisibility(View.GONE);
        netNoDataAndSettingView.setVisibility(View.GONE);

        // Must run before the savedInstanceState branch below, which calls sceneAdapter, created
        // inside setupFeed.
        setupFeed();
        presenter = new MainPresenter(this);

        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        } else {
            // On recreation the new adapter is redrawn at once, while the load below still runs.
            sceneAdapter.updateItems(false);
        }
        // Runs on every view creation, including recreation from saved state.
        presenter.loadData(getActivity(), false, false, ApiConfig.type, mParam1, mParam2, SceneName);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupFeed() {
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Tells the layout manager to lay out 300 extra pixels beyond the visible area, so
                // rows just off-screen are prepared before they scroll in.
                return 300;
            }
        });
        sceneAdapter = new SceneAdapter(getActivity());
        rvFeed.setAdapter(sceneAdapter);
        ptrRefresh.setOnHeaderRefreshListener(this);
        ptrRefresh.setOnFooterRefreshListener(this);
        ptrRefresh.setLastUpdated(new Date().toLocaleString());
    }

    @Override
    public void locationChange() {

    }

    @Override
    public void update(MainPresenter presenter, boolean isUp, boolean isBottom) {
        // The presenter may call back after onDestroyView has nulled the views; it then returns
        // without touching anything.
        if (waitLayout == null || sceneAdapter == null || ptrRefresh == null) {
            return;
        }
        waitLayout.setVisibility(View.GONE);
        // The adapter list is cleared and refilled from presenter.getDataList(), so it ends up
        // showing exactly the presenter's current list; the refresh view is told the item count.
        if (sceneAdapter.getList() != null) {
            sceneAdapter.getList().clear();
            sceneAdapter.getList().addAll(presenter.getDataList());
            ptrRefresh.setChildSize(presenter.getDataList().size());
        }
        sceneAdapter.updateItems(false);

        // Only the footer state is reset here, covering both the first load and page loads.
        ptrRefresh.onFooterRefreshComplete();
    }

    @Override
    public void error(MainPresenter presenter, boolean isUp, boolean isBottom) {
        if (waitLayout == null || sceneAdapter == null || ptrRefresh == null) {
            return;
        }
        //关闭窗口
        waitLayout.setVisibility(View.GONE);
        ptrRefresh.onFooterRefreshComplete();
        Toast.makeText(getActivity(), "加载数据失败", Toast.LENGTH_SHORT).show();
    }

///////////////////////////////////////////////////////////////////////////
// PullToRefreshView 回调
///////////////////////////////////////////////////////////////////////////

    /**
     * 下拉刷新（最新）
     *
     * @param view
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // No data is reloaded on pull-down; the header simply closes after 1000 ms with the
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

    /**
     * 上拉刷新（翻页）
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // On the last page the footer closes at once with a toast; otherwise it stays open until
        // update or error ends it.
        if (presenter.isLastPage()) {
            ptrRefresh.onFooterRefreshComplete();
            Toast.makeText(getActivity(), "已是最新数据", Toast.LENGTH_SHORT).show();
        } else
            presenter.loadData(getActivity(), false, false, ApiConfig.type, mParam1, mParam2, SceneName);

    }

    /**
     * Callback for interactions with this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Adds a bottom gap below every item except the last one.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels, already converted from dp by the caller.
         */
        private final int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int mVerticalSpaceHeight) {
            super();
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Every item except the last gets the bottom gap; with five items, positions 0 to 3
            // are spaced and position 4 is not.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = mVerticalSpaceHeight;
            }
        }
    }

}
