/*
 * Shows the five most recent entries of the current user's history in a vertical list that follows
 * changes. onCreateView reads the stored user id, pairs an empty list with ScenarioAdapter and
 * attaches a listener to a query on the history node. Each change rebuilds the list with one
 * Item_Scenario per child. onDestroyView detaches the listener from that query, which is why
 * queryRef is kept as a field while the Firebase reference stays local.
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
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.adapter.ScenarioAdapter;
import com.qualebex.necissmarthome.item.Item_Scenario;
import com.qualebex.necissmarthome.manage.cache.String_Cache;
import com.qualebex.necissmarthome.network.CacheNetwork;
import com.squareup.okhttp.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

public class FragmentScenario extends Fragment implements String_Cache {

    @BindView(R.id.recycleView) RecyclerView recycleView;

    List<Item_Scenario> feedItemList;
    ScenarioAdapter adapterList;

    Call<ResponseBody> call;
    Query queryRef;
    ValueEventListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String iduser = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
                .getString(idfb, null);

        View view = inflater.inflate(R.layout.fragment_room, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(mLayoutManager);

        feedItemList = new ArrayList<Item_Scenario>();
        adapterList = new ScenarioAdapter(getActivity(), feedItemList);
        recycleView.setAdapter(adapterList);



        // This is the same <domain>/<id>/history path that CacheNetwork's one-argument setHistory
        // returns.
        Firebase firebase = new Firebase(new CacheNetwork().setHistory(iduser));
        // Keeps the five children with the greatest keys, in key order: with keys k1 to k7 stored,
        // the list shows k3 to k7.
        queryRef = firebase.limitToLast(5).orderByKey();
        // The listener is attached to the query, so removal must go through queryRef too.
        listener = queryRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops the list growing past five, since each update brings the
                // whole window again.
                feedItemList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Fills an Item_Scenario from each child's keys.
                    Item_Scenario post = postSnapshot.getValue(Item_Scenario.class);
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
        queryRef.removeEventListener(listener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        try{
            call.cancel();

        }catch (Exception e){

        }
        super.onDestroy();
    }
}
