package com.calmeren.childfun.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmeren.childfun.R;

/**
 * A vertical container around one scrolling child (the app always puts a RecyclerView here)
 * that adds a pull-down header for refreshing and a pull-up footer for loading the next page.
 *
 * The header sits above the content and is hidden by a negative top margin equal to its height.
 * The content fills the whole view, so the footer below it starts out of sight. Every movement
 * is done by changing the header's top margin: a larger margin brings the header down, a smaller
 * one pushes the content up and brings the footer in from the bottom.
 */
public class PullToRefreshView extends LinearLayout {

    /** Called once when a header pull is released past the header's height. */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /** Called once when a footer pull is released past the footer's height. */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_HEADER = 1;
    private static final int STATE_PULL_FOOTER = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private View mHeaderView;
    private ImageView mHeaderImage;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderText;
    private TextView mHeaderUpdatedAt;

    private View mFooterView;
    private ImageView mFooterImage;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;

    private View mContentView;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private CharSequence mLastUpdated;
    private int mChildSize;

    private int mState = STATE_IDLE;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /** How far the header or footer is pulled out, in px (half the finger distance). */
    private int mPullDistance;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addHeaderAndFooter();
    }

    /** Puts the header above and the footer below the content child. */
    private void addHeaderAndFooter() {
        // The content is the child that was there before the header and footer went in.
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
            ViewGroup.LayoutParams contentParams = mContentView.getLayoutParams();
            if (contentParams != null && contentParams.height == LayoutParams.WRAP_CONTENT) {
                // The footer must start below the visible area, so the content fills the view.
                contentParams.height = LayoutParams.MATCH_PARENT;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());

        mHeaderView = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
        mHeaderImage = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
        mHeaderText = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
        mHeaderUpdatedAt = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_updated_at);
        addView(mHeaderView, 0);

        mFooterView = inflater.inflate(R.layout.pull_to_refresh_footer, this, false);
        mFooterImage = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
        mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
        addView(mFooterView);

        setLastUpdated(mLastUpdated);
        reset();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /** Sets the "updated at" line under the header text. Empty text hides the line. */
    public void setLastUpdated(CharSequence lastUpdated) {
        mLastUpdated = lastUpdated;
        if (mHeaderUpdatedAt != null) {
            mHeaderUpdatedAt.setText(lastUpdated);
            mHeaderUpdatedAt.setVisibility(TextUtils.isEmpty(lastUpdated) ? GONE : VISIBLE);
        }
    }

    /**
     * The number of items the list holds now. Footer pulls are allowed only when it is above 0.
     */
    public void setChildSize(int childSize) {
        mChildSize = childSize;
    }

    /** Closes the header after a refresh and shows the new "updated at" text. */
    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        setLastUpdated(lastUpdated);
        if (mState == STATE_REFRESHING) {
            reset();
        }
    }

    /** Closes the footer after a load. Does nothing when no load is running. */
    public void onFooterRefreshComplete() {
        if (mState == STATE_LOADING) {
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Taking over the gesture here sends the rest of it to onTouchEvent.
                return startPull(ev.getX(), ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch. Keeping the gesture lets a pull
                // start from onTouchEvent too.
                mDownX = ev.getX();
                mDownY = ev.getY();
                return mState == STATE_IDLE;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_IDLE) {
                    startPull(ev.getX(), ev.getY());
                }
                pullTo(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The finger's last position counts as a move before the release.
                pullTo(ev.getY());
                release(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Decides whether a move starts a header or footer pull. A pull needs an idle view, a mainly
     * vertical move beyond the touch slop, and a content child that cannot scroll that way.
     */
    private boolean startPull(float x, float y) {
        if (mState != STATE_IDLE) {
            return false;
        }
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(x - mDownX)) {
            return false;
        }
        if (dy > 0 && (mContentView == null || !mContentView.canScrollVertically(-1))) {
            mState = STATE_PULL_HEADER;
            return true;
        }
        if (dy < 0 && mChildSize > 0
                && (mContentView == null || !mContentView.canScrollVertically(1))) {
            mState = STATE_PULL_FOOTER;
            return true;
        }
        return false;
    }

    /** Moves the header or footer with the finger, at half its distance from the down point. */
    private void pullTo(float y) {
        int headerHeight = heightOf(mHeaderView);
        if (mState == STATE_PULL_HEADER) {
            mPullDistance = Math.max(0, (int) ((y - mDownY) / 2));
            setHeaderTopMargin(-headerHeight + mPullDistance);
            boolean past = mPullDistance >= headerHeight;
            mHeaderText.setText(past ? "松开后刷新" : "下拉刷新");
            mHeaderImage.setRotation(past ? 180 : 0);
        } else if (mState == STATE_PULL_FOOTER) {
            mPullDistance = Math.max(0, (int) ((mDownY - y) / 2));
            setHeaderTopMargin(-headerHeight - mPullDistance);
            boolean past = mPullDistance >= heightOf(mFooterView);
            mFooterText.setText(past ? "松开后加载" : "上拉加载更多");
            mFooterImage.setRotation(past ? 180 : 0);
        }
    }

    /**
     * Ends a pull. Past the threshold (and only on a real release) the refresh or load starts,
     * otherwise the header or footer goes straight back out of sight.
     */
    private void release(boolean byFinger) {
        int headerHeight = heightOf(mHeaderView);
        int footerHeight = heightOf(mFooterView);
        if (mState == STATE_PULL_HEADER && byFinger && mPullDistance >= headerHeight) {
            // The state is set before each callback, which may close the header or footer at once.
            mState = STATE_REFRESHING;
            setHeaderTopMargin(0);
            showBusy(mHeaderImage, mHeaderProgress, mHeaderText, "正在刷新...");
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            }
        } else if (mState == STATE_PULL_FOOTER && byFinger && mPullDistance >= footerHeight) {
            mState = STATE_LOADING;
            setHeaderTopMargin(-headerHeight - footerHeight);
            showBusy(mFooterImage, mFooterProgress, mFooterText, "正在加载...");
            if (mOnFooterRefreshListener != null) {
                mOnFooterRefreshListener.onFooterRefresh(this);
            }
        } else if (mState == STATE_PULL_HEADER || mState == STATE_PULL_FOOTER) {
            reset();
        }
        mPullDistance = 0;
    }

    private void showBusy(ImageView image, ProgressBar progress, TextView text, String label) {
        image.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        text.setText(label);
    }

    /** Hides the header and footer again and puts their views back to the pull texts. */
    private void reset() {
        mState = STATE_IDLE;
        setHeaderTopMargin(-heightOf(mHeaderView));
        mHeaderImage.setRotation(0);
        mHeaderImage.setVisibility(VISIBLE);
        mHeaderProgress.setVisibility(GONE);
        mHeaderText.setText("下拉刷新");
        mFooterImage.setRotation(0);
        mFooterImage.setVisibility(VISIBLE);
        mFooterProgress.setVisibility(GONE);
        mFooterText.setText("上拉加载更多");
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    /** The measured height, or before the first layout the fixed height from the layout file. */
    private int heightOf(View view) {
        if (view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return view.getLayoutParams().height;
    }
}
