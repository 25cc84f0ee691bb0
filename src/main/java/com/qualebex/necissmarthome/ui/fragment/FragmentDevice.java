/*
 * Shows the current user's devices from Firebase as a vertical list that stays in sync.
 * onCreateView reads the stored user id, pairs an empty list with DeviceAdapter and listens on
 * that user's device node. Each change rebuilds the list with one Item_Device per child and
 * redraws it. onDestroyView removes the listener that onCreateView stored in firebase and
 * listener.
 */
package com.qualebex.necissmarthome.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.qualebex.necissmarthome.adapter.DeviceAdapter;
import com.qualebex.necissmarthome.item.Item_Device;
import com.qualebex.necissmarthome.manage.cache.String_Cache;
import com.qualebex.necissmarthome.network.CacheNetwork;

import java.util.ArrayList;
import java.util.List;

public class FragmentDevice extends Fragment implements String_Cache {

    @BindView(R.id.recycleView) RecyclerView recycleView;

    List<Item_Device> feedItemList;
    DeviceAdapter adapterList;
    Firebase firebase;
    ValueEventListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the id saved under idfb; if it is absent, getString returns the null default.
        String iduser = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
                .getString(idfb, null);

        // Shares the fragment_room layout, which holds the recycleView id bound next.
        View view = inflater.inflate(R.layout.fragment_room, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(mLayoutManager);

        feedItemList = new ArrayList<Item_Device>();
        adapterList = new DeviceAdapter(getActivity(), feedItemList);
        recycleView.setAdapter(adapterList);

        // Resolves to <domain>/<id>/device, the parent of the paths the two-argument
        // CacheNetwork.setDevice builds.
        firebase = new Firebase(new CacheNetwork().setUser(iduser)).child("device");
        // Kept so that onDestroyView can detach this exact listener.
        listener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every snapshot holds all children, so clearing first drops deleted devices and
                // avoids duplicates.
                feedItemList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Fills an Item_Device from the child's keys.
                    Item_Device post = postSnapshot.getValue(Item_Device.class);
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
        firebase.removeEventListener(listener);
        super.onDestroyView();
    }
}
