/*
 * Shows a read-only list of device events in a RecyclerView, giving each row's device, room,
 * status and date. onBindViewHolder copies these texts into the holder's views. It marks the row
 * with a red circle when the status is "Turn On" and another circle otherwise.
 */
package com.qualebex.necissmarthome.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.item.Item_Scenario;

import java.util.List;

public class ScenarioAdapter extends RecyclerView.Adapter<ScenarioAdapter.Scenario_Holder> {

    private List<Item_Scenario> feedItemList;
    private Activity mContext;

    public ScenarioAdapter(Activity context, List<Item_Scenario> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public Scenario_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View header = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scenario, viewGroup, false);
        return new Scenario_Holder(header);
    }

    @Override
    public void onBindViewHolder(final Scenario_Holder feedListRowHolder, final int position) {
        feedListRowHolder.txtDevice.setText(feedItemList.get(position).getDevice());
        feedListRowHolder.txtRoom.setText(feedItemList.get(position).getRoom());
        feedListRowHolder.txtStatus.setText(feedItemList.get(position).getStatus());
        feedListRowHolder.txtDate.setText(feedItemList.get(position).getDate());
        // Only the exact string "Turn On" picks the red circle; any other status gets
        // circle_current, and a null status throws.
        if (feedItemList.get(position).getStatus().equals("Turn On")) {
            feedListRowHolder.imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_red));
        } else {
            feedListRowHolder.imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_current));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means each holder is only reused at its own
        // position.
        return position;
    }

    /**
     * Removes from the caller's list, then rebinds the rows from that position so their contents
     * match the shifted items.
     */
    public void removeAt(int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedItemList.size());
    }

    public class Scenario_Holder extends RecyclerView.ViewHolder {
        public ImageView imgStatus;

        public TextView txtDevice;
        public TextView txtRoom;
        public TextView txtDate;
        public TextView txtStatus;

        public Scenario_Holder(View view) {
            super(view);

            this.txtDevice = (TextView) view.findViewById(R.id.txtDevice);
            this.txtRoom = (TextView) view.findViewById(R.id.txtRoom);
            this.txtDate = (TextView) view.findViewById(R.id.txtDate);
            this.txtStatus = (TextView) view.findViewById(R.id.txtStatus);
            this.imgStatus=  (ImageView) view.findViewById(R.id.imgStatus);
        }
    }
}
