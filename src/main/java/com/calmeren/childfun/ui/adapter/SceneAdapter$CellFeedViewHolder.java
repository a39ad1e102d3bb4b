package com.calmeren.childfun.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeren.childfun.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Holds one item_card card. The fields are not private so ButterKnife can assign them. Unlike the
 * favourite row, it has no checkbox or id.
 */
public class SceneAdapter$CellFeedViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.card_view)
    CardView cardView;

    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.ivFeedCenter)
    ImageView ivFeedCenter;
    @InjectView(R.id.ivNearby)
    ImageView ivNearby;
    @InjectView(R.id.tvDistance)
    TextView tvDistance;
    @InjectView(R.id.tvDescription)
    TextView tvDescription;

    public SceneAdapter$CellFeedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this,itemView);
    }
}
