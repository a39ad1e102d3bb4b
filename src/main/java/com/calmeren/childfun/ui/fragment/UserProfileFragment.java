/*
 * Shows the user profile screen, whose content depends on whether the session holds a user name.
 * onCreateView inflates the layout, binds the views and fills in the version label. Each onResume
 * reads the stored user name, derives isLogin and calls initView, which rewrites the labels and
 * replaces every click listener for that state. When logged in, the second text line becomes a
 * sign-out action that clears the session and redraws the screen as logged out. When logged out,
 * tapping the user area opens LoginActivity. The favourites and share entries act only when logged
 * in and show a toast otherwise.
 */
package com.calmeren.childfun.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.calmeren.childfun.R;
import com.calmeren.childfun.session.SessionManager;
import com.calmeren.childfun.ui.activity.FavouriteActivity;
import com.calmeren.childfun.ui.activity.LoginActivity;
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.util.ShareHelper;
import com.calmeren.childfun.util.StringUtils;
import com.umeng.fb.FeedbackAgent;

/**
 * 个人中心 Fragment
 */
public class UserProfileFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores the two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the creation arguments; they stay null when the fragment was built without an
     * arguments bundle.
     */
    private String mParam1;
    private String mParam2;

    /**
     * 用户登录区域
     */
    @InjectView(R.id.rlUCContainer)
    @Optional
    View rlUCContainer;
    @InjectView(R.id.ivAvatar)
    @Optional
    ImageView ivAvatar;
    /**
     * 登录跳转 / 注销
     */
    @InjectView(R.id.ivUCEnter)
    @Optional
    ImageView ivUCEnter;
    @InjectView(R.id.tvUserName)
    @Optional
    TextView tvUserName;
    @InjectView(R.id.tvUserPhone)
    @Optional
    TextView tvUserPhone;
    /**
     * 我的收藏
     */
    @InjectView(R.id.tvUCFavourite)
    @Optional
    TextView tvUCFavourite;
    /**
     * 推荐应用
     */
    @InjectView(R.id.tvUCShare)
    @Optional
    TextView tvUCShare;
    /**
     * 版本号
     */
    @InjectView(R.id.tvVersion)
    TextView tvVersion;
    /**
     * 意见反馈
     */
    @InjectView(R.id.tvFeedback)
    TextView tvFeedback;

    /**
     * Login state recomputed in every onResume: true when the session's user name is not empty.
     */
    private boolean isLogin;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserProfileFragment.
     */
    public static UserProfileFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than fields because the system restores the Bundle when
        // it recreates the fragment, so onCreate still finds them.
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UserProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guard for a fragment built with the plain constructor, where getArguments returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);

        // Must run before any bound field is used; fields marked @Optional are left null if the
        // layout lacks their id, while tvVersion and tvFeedback must exist in it.
        ButterKnife.inject(this, rootView);

        tvVersion.setText("版本号：" + ActivityLauncher.getVersionName(getActivity()));

        return rootView;
    }

    public static void freshView() {

    }

    /**
     * Rewrites the texts and click listeners for the given state; it is called from onResume and
     * from the sign-out handler, and because each setter replaces the earlier listener, repeated
     * calls do not stack handlers.
     */
    final void initView(final boolean isLogin) {

        if (isLogin) {
            tvUserName.setText(SessionManager.getInstance(getActivity()).getUserName());
            tvUserPhone.setText("注销");
            tvUserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both values are cleared; the empty user name is what makes onResume compute
                    // a logged-out state on later resumes.
                    SessionManager.getInstance(getActivity()).setSessionId("");
                    SessionManager.getInstance(getActivity()).setUserName("");

                    // Redraws at once as logged out instead of waiting for the next resume.
                    initView(false);

                }
            });

            ivUCEnter.setVisibility(View.GONE);
            // A no-op listener replaces the one from the logged-out state, so tapping the area no
            // longer opens the login screen.
            rlUCContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            ivUCEnter.setVisibility(View.VISIBLE);
            tvUserName.setText("登录/注册");
            tvUserPhone.setText("登录后可享受更多功能");

            // After LoginActivity closes, this fragment resumes and onResume re-reads the session,
            // so a successful login switches the screen to the logged-in state.
            rlUCContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
            });

            tvFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedbackAgent agent = new FeedbackAgent(getActivity());
                    agent.startFeedbackActivity();
                }
            });
        }

        // isLogin here is the initView parameter captured when the listener was set; after
        // sign-out, initView(false) installs a new listener holding false.
        tvUCFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FavouriteActivity.class);
                    ActivityLauncher.start(getActivity(), intent);
                } else {
                    Toast.makeText(getActivity(), "请登录后查看", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Shares a text, a download link, a logo image and a title through ShareHelper, but only
        // in the logged-in state.
        tvUCShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin) {
                    ShareHelper.share(getActivity(), "安装宝贝来这儿，带您宝贝到处游", "http://a.app.qq.com/o/simple.jsp?pkgname=com.calmeren.childfun", "http://www.app-host.example/childfuture/images/logo.png", "分享");
                } else {
                    Toast.makeText(getActivity(), "请登录后推荐", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Installed in both states and set last, so this listener handles feedback taps; it takes
        // its context from the tapped view.
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackAgent agent = new FeedbackAgent(v.getContext());
                agent.startFeedbackActivity();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Login is decided only by the stored user name, not by the session id.
        isLogin = !StringUtils.isEmpty(SessionManager.getInstance(getActivity()).getUserName());

        // Runs on every resume, including the return from LoginActivity.
        initView(isLogin);
    }
}
