/*
 * Lists favourite places with a checkbox on each row for marking it to delete. The caller fills
 * the list from getList and then calls updateItems so the shown count catches up. Binding draws
 * the icon, name and description, and the distance from the location stored on the application.
 * Taps on the image, distance or nearby icon flip the row's checkbox and add or remove the place
 * id in deleteId. setIsAll can put every listed id into that selection, which getListDeleteId
 * hands out.
 */
package com.calmeren.childfun.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calmeren.childfun.ChildFunApplication;
import com.calmeren.childfun.R;
import com.calmeren.childfun.model.PlaceItem;
import com.calmeren.childfun.util.DistanceUtil;
import com.calmeren.childfun.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Changes only in updateItems, so places added to list stay hidden until that call.
     */
    private int itemsCount = 0;
    private List<PlaceItem> list = new ArrayList<PlaceItem>();
    private Context context;
    DisplayImageOptions options;
    /**
     * Ids marked for deletion. Bind reads them back, so a recycled row shows the right checked
     * state for the place it now holds.
     */
    private List<String> deleteId = new ArrayList<String>();
    /**
     * While true, every bound row is drawn checked. Any click sets it back to false.
     */
    private boolean isAll;
    public FavouriteAdapter(Context context) {
        this.context = context;
        this.options = ImageOptions.getDefaultOptions();
    }

    private void bindDefaultFeedItem(int position, CellFeedViewHolder feedItemHolder) {
        PlaceItem task = list.get(position);
        ImageLoader.getInstance().displayImage(task.iconUrl, feedItemHolder.ivFeedCenter, options);

        feedItemHolder.tvName.setText(task.name);
        feedItemHolder.ivFeedCenter.setTag(feedItemHolder);

        feedItemHolder.tvDescription.setText(task.description);
        // Each clickable view carries the holder as its tag, so onClick can reach that row's
        // checkbox and id.
        feedItemHolder.ivFeedCenter.setOnClickListener(this);
        feedItemHolder.ivFeedCenter.setTag(feedItemHolder);
        feedItemHolder.tvDistance.setOnClickListener(this);
        feedItemHolder.tvDistance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        feedItemHolder.tvDistance.getPaint().setAntiAlias(true);
        feedItemHolder.tvDistance.setTag(feedItemHolder);
        // GeoPoint takes coordinates in micro-degrees
        GeoPoint place = new GeoPoint((int)(task.latitude*1E6),(int)(task.longitude*1E6));
        // location[0] is used as latitude and [1] as longitude.
        GeoPoint me = new GeoPoint((int)(ChildFunApplication.appManager.location[0]*1E6),(int)(ChildFunApplication.appManager.location[1]*1E6));
        // Coordinates are truncated to whole micro-degrees; for example, 31.2304567 becomes
        // 31230456. The figure from DistanceUtil is shown with "km" appended.
        feedItemHolder.tvDistance.setText(DistanceUtil.distance(place, me)+"km");
        feedItemHolder.ivNearby.setOnClickListener(this);
        feedItemHolder.ivNearby.setTag(feedItemHolder);
        // onClick reads the place id from the holder, not from the list.
        feedItemHolder.id=task.id;
        // With its own clicks off, the checkbox changes only through onClick, which keeps deleteId
        // in step with what is shown.
        feedItemHolder.rbDelete.setClickable(false);
        if(isAll){
            feedItemHolder.rbDelete.setChecked(true);
        } else {
            // Without select-all, the checked state comes only from whether this place's id is in
            // the selection.
            feedItemHolder.rbDelete.setChecked(deleteId.contains(task.id));
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDefaultFeedItem(position, (CellFeedViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_fav, parent, false);
        return new CellFeedViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return itemsCount;
    }

    public void updateItems(boolean animated) {
        itemsCount = list.size();
        notifyDataSetChanged();
    }

    // Toggles the item's delete selection
    @Override
    public void onClick(View view) {
        // Later binds go back to deleteId. After setIsAll(true) it already holds every id, so rows
        // stay checked until they are tapped.
        isAll=false;
       try {
           // Throws if the tag is not a holder. The catch below then drops the click.
           CellFeedViewHolder holder = (CellFeedViewHolder) view.getTag();
           holder.rbDelete.setChecked(!holder.rbDelete.isChecked());
           // The checkbox has just been flipped, so an unchecked box means the id leaves the
           // selection.
           if (!holder.rbDelete.isChecked()) {
               deleteId.remove(holder.id);
           } else {
               deleteId.add(holder.id);
           }
       }
       catch (Exception e){
           e.printStackTrace();
       }


    }

    /**
     * The live list; edits show only after updateItems.
     */
    public List<PlaceItem> getList() {
        return list;
    }
    public List<String> getListDeleteId(){
        return deleteId;
    }

    /**
     * No notify call here, so rows already on screen keep their drawn state until rebound. Passing
     * false leaves deleteId as it is.
     */
    public void setIsAll(boolean isAll){
        this.isAll=isAll;
        if(isAll){
            for(PlaceItem temp : list){
                // The contains check keeps setIsAll from adding an id twice when it is called
                // repeatedly.
                if(!deleteId.contains(temp.id)){
                    deleteId.add(temp.id);
                }
            }
        }
    }

    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {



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
         * Id of the place bound last, written in bindDefaultFeedItem.
         */
        String id;

        public CellFeedViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching injector.
            ButterKnife.inject(this, itemView);
        }

    }
}
