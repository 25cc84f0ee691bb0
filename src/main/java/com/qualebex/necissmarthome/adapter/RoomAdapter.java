/*
 * Shows rooms as clickable cards in a RecyclerView list, and each card opens that room's details
 * in MainActivity. onBindViewHolder fills the device count and the room name, picks an image from
 * the room's iddata, and sets the click handler. The activity passed to the constructor is cast to
 * MainActivity on click.
 */
package com.qualebex.necissmarthome.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualebex.necissmarthome.MainActivity;
import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.item.Item_Room;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.Room_Holder>  {

    private List<Item_Room> feedItemList;
    private Activity mContext;
    int likestatus = 0;
    int likeposisi = 0;

    /**
     * context must be a MainActivity, or the cast in the card's click handler throws.
     */
    public RoomAdapter(Activity context, List<Item_Room> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public Room_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View header = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room, viewGroup, false);
        return new Room_Holder(header);
    }

    @Override
    public void onBindViewHolder(final Room_Holder feedListRowHolder, final int position) {
        // The count is followed by a fixed " Device" label, so a sum of 3 shows "3 Device".
        feedListRowHolder.txtDevice.setText(feedItemList.get(position).getSumdevice()+" Device");

        feedListRowHolder.txtName.setText(feedItemList.get(position).getNameroom());
        // Only the iddata "1" gets the living-room image; every other id gets the kitchen image,
        // and a null iddata throws.
        if (feedItemList.get(position).getIddata().equals("1")){
            feedListRowHolder.imageFeature.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.livingroom));
        }else {
            feedListRowHolder.imageFeature.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.kitcken));
        }

        feedListRowHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)mContext).detailRoomDetail(feedItemList.get(position).getIddata());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type keeps one holder pool per position.
        return position;
    }

    /**
     * Removes the item from the caller's list, then rebinds the rows from that position so their
     * indexes and click targets match.
     */
    public void removeAt(int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedItemList.size());
    }


    public class Room_Holder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imageFeature;
        public TextView txtDevice;
        public CardView cardView;


        public Room_Holder(View view) {
            super(view);

            this.txtName = (TextView) view.findViewById(R.id.txtName);
            this.imageFeature = (ImageView) view.findViewById(R.id.imgFeature);
            this.txtDevice = (TextView) view.findViewById(R.id.txtDevice);
            this.cardView = (CardView) view.findViewById(R.id.cardview);

        }
    }
}
