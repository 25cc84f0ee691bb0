/*
 * Shows the user's devices in a RecyclerView list, with a switch on each row that writes that
 * device's on or off state to Firebase. The constructor reads the user id from private
 * SharedPreferences once, and every write later uses it to build the paths. onCreateViewHolder
 * inflates a row and Scenario_Holder finds its views. onBindViewHolder fills the texts, sets the
 * switch from the stored status, then attaches a listener. On each toggle the listener writes the
 * device record first and, only if that succeeds, adds a history entry keyed by the time of the
 * toggle.
 */
package com.qualebex.necissmarthome.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.item.Item_Device;
import com.qualebex.necissmarthome.manage.cache.String_Cache;
import com.qualebex.necissmarthome.network.CacheNetwork;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Scenario_Holder> implements String_Cache {

    /**
     * Kept by reference, not copied, so removeAt also shrinks the caller's list.
     */
    private List<Item_Device> feedItemList;
    private Activity mContext;
    String iduser;

    /**
     * iduser is null when no value is stored under the idfb key, and it then goes into every path
     * built in the switch listener.
     */
    public DeviceAdapter(Activity context, List<Item_Device> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
        SharedPreferences preferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        iduser = preferences.getString(idfb, null);
    }

    @Override
    public Scenario_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View header = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device, viewGroup, false);
        return new Scenario_Holder(header);
    }

    @Override
    public void onBindViewHolder(final Scenario_Holder feedListRowHolder, final int position) {
        feedListRowHolder.txtDevice.setText(feedItemList.get(position).getDevice());

        feedListRowHolder.txtStatus.setText(feedItemList.get(position).getStatus());
        feedListRowHolder.txtRoom.setText(feedItemList.get(position).getRoom());
        // Set while no listener is attached, so showing the stored state writes nothing. Only the
        // exact string "Turn On" counts as on; a null status throws here.
        feedListRowHolder.aSwitch.setOnCheckedChangeListener(null);
        if (feedItemList.get(position).getStatus().equals("Turn On")) {
            feedListRowHolder.aSwitch.setChecked(true);
        } else {
            feedListRowHolder.aSwitch.setChecked(false);
        }
        // The listener uses the position captured at bind time, so rows must be rebound after the
        // list changes, as removeAt does.
        feedListRowHolder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The timestamp is formatted as day, month, year, hours, minutes and seconds, and
                // becomes the key of the history child. Two toggles in the same second share a
                // key, so the later write replaces the earlier one.
                final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                // cal is taken once per toggle, so the history key and the date stored inside the
                // entry format the same instant.
                final Calendar cal = Calendar.getInstance();
                final Firebase refDate = new Firebase(new CacheNetwork().setHistory(iduser)).child(dateFormat.format(cal.getTime()));
                if (isChecked) {

                    // The device node's path is built from the user id and the row's room, and its
                    // value from the row's idstatus, device and room plus the new status string.
                    final Firebase mData = new Firebase(new CacheNetwork().setDevice(iduser, feedItemList.get(position).getRoom()));
                    mData.setValue(new CacheNetwork().setDevice(feedItemList.get(position).getIdstatus(), feedItemList.get(position).getDevice(), feedItemList.get(position).getRoom(), "Turn On"), new Firebase.CompletionListener() {
                        @Override
                        public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                            if (firebaseError != null) {
                                Log.e("error", firebaseError.getMessage());

                            } else {
                                // The history write is nested in the device write's success
                                // branch. If the device write fails, only the error is logged and
                                // no history entry is made.
                                refDate.setValue(new CacheNetwork().setHistory(feedItemList.get(position).getIdstatus(), feedItemList.get(position).getDevice(), feedItemList.get(position).getRoom(), "Turn On", dateFormat.format(cal.getTime())), new Firebase.CompletionListener() {
                                    @Override
                                    public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                                        if (firebaseError != null) {
                                            Log.e("error", firebaseError.getMessage());
                                        } else {
                                            Log.e("data", "On");
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {

                    // Same two-step write as the on branch, with "Turn Off" as the status in both
                    // the device value and the history entry.
                    final Firebase mData = new Firebase(new CacheNetwork().setDevice(iduser, feedItemList.get(position).getRoom()));
                    mData.setValue(new CacheNetwork().setDevice(feedItemList.get(position).getIdstatus(), feedItemList.get(position).getDevice(), feedItemList.get(position).getRoom(), "Turn Off"), new Firebase.CompletionListener() {
                        @Override
                        public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                            if (firebaseError != null) {
                                Log.e("error", firebaseError.getMessage());
                            } else {
                                refDate.setValue(new CacheNetwork().setHistory(feedItemList.get(position).getIdstatus(), feedItemList.get(position).getDevice(), feedItemList.get(position).getRoom(), "Turn Off", dateFormat.format(cal.getTime())), new Firebase.CompletionListener() {
                                    @Override
                                    public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                                        if (firebaseError != null) {
                                            Log.e("error", firebaseError.getMessage());
                                        } else {
                                            Log.e("data", "Turn Off");
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * After removing the item, the rows from position onward are rebound so that their captured
     * positions match the shorter list.
     */
    public void removeAt(int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedItemList.size());
    }

    public class Scenario_Holder extends RecyclerView.ViewHolder {
        public TextView txtDevice;
        public TextView txtRoom;
        public TextView txtStatus;
        public Switch aSwitch;

        public Scenario_Holder(View view) {
            super(view);
            this.txtDevice = (TextView) view.findViewById(R.id.txtDevice);
            this.txtRoom = (TextView) view.findViewById(R.id.txtRoom);
            this.txtStatus = (TextView) view.findViewById(R.id.txtStatus);
            this.aSwitch = (Switch) view.findViewById(R.id.switchOn);
        }
    }
}
