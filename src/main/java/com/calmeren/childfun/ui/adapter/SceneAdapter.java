/*
 * Shows places as cards with an icon, name, description and the distance from the location stored
 * on the application. The caller fills the list from getList and then calls updateItems. Each
 * clickable view carries its PlaceItem as a tag, and onClick uses the tag and the view's id to
 * pick where to go. The distance text and the nearby icon open the map screen with the place's
 * coordinates and address. The image opens the detail screen with the whole PlaceItem.
 */
package com.calmeren.childfun.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calmeren.childfun.util.ActivityLauncher;
import com.calmeren.childfun.util.DistanceUtil;
import com.calmeren.childfun.util.ImageOptions;
import com.calmeren.childfun.ui.activity.DetailActivity;
import com.calmeren.childfun.ui.activity.LocationOverlayActivity;

import java.util.ArrayList;
import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Set from list.size() only in updateItems. Until then, changes to list do not change the row
     * count.
     */
    private int itemsCount = 0;
    private List<PlaceItem> list = new ArrayList<PlaceItem>();
    private Context context;
    DisplayImageOptions options;

    public SceneAdapter(Context context) {
        this.context = context;
        this.options = ImageOptions.getDefaultOptions();
    }

    private void bindDefaultFeedItem(int position, CellFeedViewHolder feedItemHolder) {
        final PlaceItem task = list.get(position);
        ImageLoader.getInstance().displayImage(task.iconUrl, feedItemHolder.ivFeedCenter, options);

        feedItemHolder.tvName.setText(task.name);
        feedItemHolder.ivFeedCenter.setTag(feedItemHolder);

        feedItemHolder.tvDescription.setText(task.description);
        feedItemHolder.ivFeedCenter.setOnClickListener(this);
        // Replaces the holder tag set above. onClick ignores any tag that is not a PlaceItem, so
        // without this line taps on the image would do nothing.
        feedItemHolder.ivFeedCenter.setTag(task);
        feedItemHolder.tvDistance.setOnClickListener(this);
        feedItemHolder.tvDistance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        feedItemHolder.tvDistance.getPaint().setAntiAlias(true);
        feedItemHolder.tvDistance.setTag(task);
        // GeoPoint takes coordinates in micro-degrees
        GeoPoint place = new GeoPoint((int)(task.latitude*1E6),(int)(task.longitude*1E6));
        // location[0] is used as latitude and [1] as longitude.
        GeoPoint me = new GeoPoint((int)(ChildFunApplication.appManager.location[0]*1E6),(int)(ChildFunApplication.appManager.location[1]*1E6));
        // Both points are in micro-degrees; for example, a latitude of 22.5431 becomes 22543100.
        // The result gets "km" appended.
        feedItemHolder.tvDistance.setText(DistanceUtil.distance(place, me)+"km");
        feedItemHolder.ivNearby.setOnClickListener(this);
        // Tagged with the same PlaceItem, so this view takes the map branch of onClick.
        feedItemHolder.ivNearby.setTag(task);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDefaultFeedItem(position, (CellFeedViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated without attaching it to the parent; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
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

    // Distance and nearby open the map, anything else opens the details
    @Override
    public void onClick(View view) {
        // Views whose tag is not a PlaceItem, including a null tag, fall through and nothing
        // happens.
        Object object = view.getTag();
        if(object instanceof PlaceItem){
            // Only the distance text and the nearby icon go to the map. Any other tagged view,
            // here the image, goes to the detail screen.
            if(view.getId()==R.id.tvDistance||view.getId()==R.id.ivNearby){
                PlaceItem task = (PlaceItem)object;
                Intent intent=new Intent(view.getContext(),LocationOverlayActivity.class);
                // The map screen receives latitude first, then longitude, together with
                // the address rather than the place name.
                intent.putExtra("targetLocation",new double[]{task.latitude,task.longitude});
                intent.putExtra("name",task.address);
                ActivityLauncher.start(view.getContext(),intent);
            }
            else{
                Intent intent=new Intent();
                // This overload of putExtra requires PlaceItem to be Serializable or Parcelable.
                intent.putExtra("PlaceItem",(PlaceItem)object);
                intent.setClass(view.getContext(),DetailActivity.class);
                ActivityLauncher.start(view.getContext(),intent);
            }

        }

    }

    /**
     * The live backing list; call updateItems after changing it.
     */
    public List<PlaceItem> getList() {
        return list;
    }

    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {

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

        public CellFeedViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching injector.
            ButterKnife.inject(this,itemView);
        }
    }
}
