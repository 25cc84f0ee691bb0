/*
 * Shows three fragment pages in a ViewPager. When asked for a room by its iddata, it reads the
 * saved user's room list from Firebase once and opens that room's dialog. onCreate must set the
 * Firebase Android context before the fragments are built, because the pages create references as
 * the pager brings them up. detailRoomDetail builds the user's path with CacheNetwork.setUser from
 * the user id kept in shared preferences.
 */
package com.qualebex.necissmarthome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.qualebex.necissmarthome.adapter.ViewPager_Adapter;
import com.qualebex.necissmarthome.item.Item_Room;
import com.qualebex.necissmarthome.manage.cache.String_Cache;
import com.qualebex.necissmarthome.network.CacheNetwork;
import com.qualebex.necissmarthome.ui.fragment.FragmentDevice;
import com.qualebex.necissmarthome.ui.fragment.FragmentMain;
import com.qualebex.necissmarthome.ui.fragment.FragmentScenario;
import com.qualebex.necissmarthome.ui.fragment.dialog.DeviceRoomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the rooms, devices and history lists, and opens a room's device dialog.
 */
public class MainActivity extends AppCompatActivity implements String_Cache {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Firebase client needs a context before any of the pages makes a reference.
        Firebase.setAndroidContext(this);
        setContentView(R.layout.activity_main);

        // List order is pager position: 0 is rooms, 1 is devices and 2 is history, and the tests
        // find the pages by these positions.
        List<Fragment> fList = new ArrayList<Fragment>();
        fList.add(new FragmentMain());
        fList.add(new FragmentDevice());
        fList.add(new FragmentScenario());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ViewPager_Adapter(getSupportFragmentManager(), fList));
        // With three pages, a limit of 2 keeps every page within range of the current one, so no
        // page is destroyed when the user swipes to either end.
        pager.setOffscreenPageLimit(2);
    }

    /**
     * Looks the room up by its iddata and opens its dialog with the room's name.
     */
    public void detailRoomDetail(final String iddata) {
        // Reads the id stored under idfb in the MyPREFERENCES file, and gets null when none has
        // been saved.
        String iduser = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getString(idfb, null);
        // A single-value read fires once with the whole room node, so later changes to the rooms
        // never reopen the dialog.
        new Firebase(new CacheNetwork().setUser(iduser)).child("room").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Item_Room room = postSnapshot.getValue(Item_Room.class);
                    // Stops at the first child whose iddata matches, taking children in Firebase's
                    // key order; if none matches, no dialog opens.
                    if (iddata.equals(room.getIddata())) {
                        // The dialog gets the stored room name and the same iddata, and the tag
                        // deviceroom is how the tests find it.
                        DeviceRoomDialog.newInstance(room.getNameroom(), iddata).show(getFragmentManager(), "deviceroom");
                        return;
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
}
