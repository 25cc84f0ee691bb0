/*
 * Shows the current user's rooms from Firebase in a two-column grid that stays in sync.
 * onCreateView reads the stored user id, pairs an empty list with RoomAdapter and listens on the
 * user's room node. Each change rebuilds the list with one Item_Room per child and redraws it.
 * onDestroyView detaches that listener from the same room child.
 */
package com.qualebex.necissmarthome.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.adapter.RoomAdapter;
import com.qualebex.necissmarthome.item.Item_Room;
import com.qualebex.necissmarthome.manage.cache.String_Cache;
import com.qualebex.necissmarthome.network.CacheNetwork;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends Fragment implements String_Cache {

    @BindView(R.id.recycleView) RecyclerView recycleView;

    List<Item_Room> feedItemList;
    RoomAdapter adapterList;

    Firebase firebase;
    ValueEventListener listener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String iduser = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
                .getString(idfb, null);

        View view = inflater.inflate(R.layout.fragment_room, container, false);
        ButterKnife.bind(this, view);
        // Two columns: with rooms A, B and C, row one shows A and B, and row two shows C alone.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(mLayoutManager);

        feedItemList = new ArrayList<Item_Room>();
        adapterList = new RoomAdapter(getActivity(), feedItemList);
        recycleView.setAdapter(adapterList);


        // This is the user node; room is taken as a child of it both here and in onDestroyView.
        firebase = new Firebase(new CacheNetwork().setUser(iduser));
        // Kept for removal in onDestroyView.
        listener = firebase.child("room").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot carries every room, so the list is cleared before refilling to
                // drop deleted rooms and avoid duplicates.
                feedItemList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Firebase fills iddata, nameroom and sumdevice from child keys of the same
                    // names, the ones setHashRoom writes.
                    Item_Room post = postSnapshot.getValue(Item_Room.class);
                    feedItemList.add(post);
                }
                adapterList.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }

        });



        return view;
    }

    @Override
    public void onDestroyView() {
        // Each onCreateView adds a listener, so the view's end removes it.
        firebase.child("room").removeEventListener(listener);
        super.onDestroyView();
    }
}
