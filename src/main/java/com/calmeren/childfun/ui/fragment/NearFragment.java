package com.calmeren.childfun.ui.fragment;

/**
 * 附近碎片: the place list of RecommendFragment, asked for with OpType "2", so the server sorts it
 * nearest first from the current location.
 */
public class NearFragment extends RecommendFragment {

    public NearFragment() {
        // The tab host creates this fragment without arguments, so it sets its own.
        setArguments(RecommendFragment.newInstance("2", "none").getArguments());
    }
}
