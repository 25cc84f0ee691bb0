/*
 * Checks that the devices page lists stored devices with their state, and that flipping a switch
 * rewrites that device's status and adds one history entry. Data is written through StandIns
 * before the activity opens, and the test waits until both rows are bound. After the click it
 * waits for history to appear and then reads the device node back. Device and history nodes are
 * removed after each test.
 */
package com.qualebex.necissmarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.qualebex.necissmarthome.network.CacheNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The devices page and its switches, on the database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDeviceTest {

    @After
    public void removeAddedData() {
        StandIns.set("device", null);
        StandIns.set("history", null);
    }

    @Test
    public void devicesShowTheirStateAndASwitchWritesStatusThenHistory() {
        // Keyed by room name, as the app stores devices; rows come out in key order, with Kitchen
        // before Living Room.
        Map<String, Object> devices = new HashMap<String, Object>();
        devices.put("Kitchen", new CacheNetwork().setDevice("2", "Air Conditioner", "Kitchen", "Turn Off"));
        devices.put("Living Room", new CacheNetwork().setDevice("1", "Lamp", "Living Room", "Turn On"));
        StandIns.set("device", devices);

        RecyclerView list = StandIns.page(StandIns.mainActivity(), 1, 2);
        assertFalse(assertDevice(StandIns.row(list, 0), "Air Conditioner", "Kitchen", "Turn Off").isChecked());
        Switch livingRoom = assertDevice(StandIns.row(list, 1), "Lamp", "Living Room", "Turn On");
        assertTrue(livingRoom.isChecked());
        // Showing the stored states writes nothing.
        assertFalse(StandIns.read("history").exists());

        // Living Room was on, so a single tap turns it off.
        livingRoom.performClick();
        // History is written after the status, so once the entry exists the status write has
        // landed too.
        StandIns.waitUntil("the history entry", () -> StandIns.read("history").exists());
        assertEquals(new CacheNetwork().setDevice("1", "Lamp", "Living Room", "Turn Off"), StandIns.read("device/Living Room").getValue());
        DataSnapshot history = StandIns.read("history");
        assertEquals(1, history.getChildrenCount());
        DataSnapshot entry = history.getChildren().iterator().next();
        // The key is the time of the change as dd-MM-yyyy HH:mm:ss, with two digits in each field
        // except the four-digit year.
        assertTrue(entry.getKey().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // The entry repeats its own key as its date field.
        assertEquals(new CacheNetwork().setHistory("1", "Lamp", "Living Room", "Turn Off", entry.getKey()), entry.getValue());
    }

    /**
     * Returns the row's switch so that callers check its state themselves.
     */
    private static Switch assertDevice(View row, String device, String room, String status) {
        assertEquals(device, ((TextView) row.findViewById(R.id.txtDevice)).getText().toString());
        assertEquals(room, ((TextView) row.findViewById(R.id.txtRoom)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        return (Switch) row.findViewById(R.id.switchOn);
    }
}
