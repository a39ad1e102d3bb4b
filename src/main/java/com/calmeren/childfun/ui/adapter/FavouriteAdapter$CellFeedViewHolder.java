package com.calmeren.childfun.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeren.childfun.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Holds one item_fav row. The fields are not private so ButterKnife can assign them.
 */
public class FavouriteAdapter$CellFeedViewHolder extends RecyclerView.ViewHolder {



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

    @InjectView(R.id.rbDelete)
    CheckBox rbDelete;
    /**
     * Set on every bind. onClick adds this id to deleteId or removes it.
     */
    String id;

    public FavouriteAdapter$CellFeedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

}
