/*
 * Checks the rooms page against the data file's three rooms. It also checks that the page updates
 * live when a room is added, that a tapped card opens the dialog for its room, and that pages stop
 * updating once the activity is destroyed. Cards are read back by adapter position, so the
 * expected values depend on rooms being shown in key order. The added room and any device or
 * history are removed after each test.
 */
package com.qualebex.necissmarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualebex.necissmarthome.network.CacheNetwork;
import com.qualebex.necissmarthome.ui.fragment.dialog.DeviceRoomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rooms page on the database stand-in, whose data file holds Bedroom, Kitchen, Living Room. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void removeAddedRoom() {
        StandIns.set("room/Garage", null);
        StandIns.set("device", null);
        StandIns.set("history", null);
    }

    @Test
    public void roomsShowLiveAndACardOpensItsRoomsDialog() {
        MainActivity activity = StandIns.mainActivity();
        RecyclerView rooms = StandIns.page(activity, 0, 3);
        // Two cards per grid row.
        assertEquals(2, ((GridLayoutManager) rooms.getLayoutManager()).getSpanCount());
        // The device text is the stored count followed by Device with no plural, and Bedroom and
        // Kitchen share the kitcken picture.
        assertRoom(StandIns.row(rooms, 0), "Bedroom", "0 Device", R.mipmap.kitcken);
        assertRoom(StandIns.row(rooms, 1), "Kitchen", "1 Device", R.mipmap.kitcken);
        assertRoom(StandIns.row(rooms, 2), "Living Room", "2 Device", R.mipmap.livingroom);

        // Garage sorts after Bedroom, so it takes position 1 and moves Kitchen to 2.
        StandIns.set("room/Garage", new CacheNetwork().setHashRoom("4", "Garage", "5"));
        // Waiting for a fourth row shows that the page picked up the write without being reloaded.
        StandIns.page(activity, 0, 4);
        assertRoom(StandIns.row(rooms, 1), "Garage", "5 Device", R.mipmap.kitcken);

        // Position 2 is now Kitchen, and its dialog carries Kitchen's name and its iddata, 2.
        DeviceRoomDialog dialog = (DeviceRoomDialog) StandIns.openRoom(activity, 4, 2);
        assertEquals("Kitchen", dialog.getArguments().getString("nameroom"));
        assertEquals("2", dialog.getArguments().getString("spinnerid"));
    }

    @Test
    public void leftPagesStopListening() {
        // Builds its own controller instead of using StandIns.mainActivity, so the activity can be
        // taken through pause, stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView rooms = StandIns.page(controller.get(), 0, 3);
        // Devices and history start empty because the cleanup after each test removed them.
        RecyclerView devices = StandIns.page(controller.get(), 1, 0);
        RecyclerView history = StandIns.page(controller.get(), 2, 0);
        controller.pause().stop().destroy();

        StandIns.set("room/Garage", new CacheNetwork().setHashRoom("4", "Garage", "5"));
        StandIns.set("device/Garage", new CacheNetwork().setDevice("4", "Lamp", "Garage", "Turn On"));
        StandIns.set("history/01-12-2026 10:00:00", new CacheNetwork().setHistory("4", "Lamp", "Garage", "Turn On", "01-12-2026 10:00:00"));
        // StandIns.set idles the main looper while it waits, so any listener still attached would
        // already have raised these counts.
        assertEquals(3, rooms.getAdapter().getItemCount());
        assertEquals(0, devices.getAdapter().getItemCount());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    private static void assertRoom(View card, String name, String devices, int picture) {
        assertEquals(name, ((TextView) card.findViewById(R.id.txtName)).getText().toString());
        assertEquals(devices, ((TextView) card.findViewById(R.id.txtDevice)).getText().toString());
        assertTrue(StandIns.shows(picture, ((ImageView) card.findViewById(R.id.imgFeature)).getDrawable()));
    }
}
