/*
 * Drives the room dialog that opens from the rooms page, against the shared database and IoT
 * channel. Each test opens MainActivity, taps a room card through StandIns.openRoom and then taps
 * the air-conditioner entry. It then waits for a toast and for the dialog to close, while the
 * other entries only toast. Added rooms and any device written are removed after each test, so
 * every count starts from the data file's three rooms.
 */
package com.qualebex.necissmarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;

import com.qualebex.necissmarthome.network.BaseXhmmdi;
import com.qualebex.necissmarthome.network.CacheNetwork;
import com.qualebex.necissmarthome.network.RestClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** A room's device dialog, opened by a tap on the room's card, on both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRoomDialogTest {

    /**
     * Runs after every test, even a failed one, because a leftover room would change the room
     * counts that openRoom waits for.
     */
    @After
    public void removeAddedData() {
        StandIns.set("room/Hall, Upstairs", null);
        StandIns.set("room/Hall & Stairs", null);
        StandIns.set("device", null);
    }

    private static void addAirConditioner(DialogFragment dialog, String toast) {
        dialog.getView().findViewById(R.id.txtAC).performClick();
        // The toast is awaited before the close, so a dialog that closes with the wrong toast
        // times out and names the toast it expected.
        StandIns.waitUntil("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        StandIns.waitUntil("the dialog to close", () -> !dialog.isAdded());
    }

    @Test
    public void airConditionerIsSavedAndPushedAndTheOthersAreComingSoon() throws Exception {
        // Three rooms come from the data file, and position 2 is Living Room in the page's key
        // order.
        DialogFragment dialog = StandIns.openRoom(StandIns.mainActivity(), 3, 2);
        for (int id : new int[] {R.id.txtLook, R.id.txtLighting, R.id.txtAlarm, R.id.txtCamera}) {
            ShadowToast.reset();
            dialog.getView().findViewById(id).performClick();
            assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        }

        addAirConditioner(dialog, "Success Add Device");
        // The device is stored under the room's name in the same map that CacheNetwork.setDevice
        // builds, and 1 is Living Room's iddata.
        assertEquals(new CacheNetwork().setDevice("1", "Air Conditioner", "Living Room", "Turn On"),
                StandIns.read("device/Living Room").getValue());
        String pushes = StandIns.iot(new BaseXhmmdi().listData());
        // Only the end of the channel's list is checked, so earlier pushes from other tests do not
        // matter: the last entry is this push.
        assertTrue(pushes, pushes.endsWith("{\"idroom\":\"1\",\"nameroom\":\"Living Room\",\"namedevice\":\"Air Conditioner\",\"status\":\"Turn On\"}]}"));
    }

    @Test
    public void aReplyWhoseCodeIsNot200SaysFailed() {
        // A comma in the room's name breaks the push's k=v pairs, and the channel answers code 400.
        StandIns.set("room/Hall, Upstairs", new CacheNetwork().setHashRoom("5", "Hall, Upstairs", "0"));
        // With four rooms, position 1 is this room, because it sorts after Bedroom and before
        // Kitchen.
        addAirConditioner(StandIns.openRoom(StandIns.mainActivity(), 4, 1), "Failed");
    }

    @Test
    public void aRoomNameWithAnAmpersandIsPushedWhole() throws Exception {
        StandIns.set("room/Hall & Stairs", new CacheNetwork().setHashRoom("5", "Hall & Stairs", "0"));
        // Same position as above; Success shows that the channel took the ampersand as part of the
        // name instead of splitting on it.
        addAirConditioner(StandIns.openRoom(StandIns.mainActivity(), 4, 1), "Success Add Device");
        String pushes = StandIns.iot(new BaseXhmmdi().listData());
        assertTrue(pushes, pushes.endsWith("{\"idroom\":\"5\",\"nameroom\":\"Hall & Stairs\",\"namedevice\":\"Air Conditioner\",\"status\":\"Turn On\"}]}"));
    }

    @Test
    public void aChannelThatCannotBeReachedSaysFailed() throws Exception {
        // Kept so that the channel url is restored even when the wait fails.
        String channel = new BaseXhmmdi().url;
        // Nothing is expected to listen on port 1 of the loopback address, so the push fails to
        // connect.
        pointChannelAt("http://127.0.0.1:1");
        try {
            // Position 0 is Bedroom among the data file's three rooms.
            addAirConditioner(StandIns.openRoom(StandIns.mainActivity(), 3, 0), "Failed");
        } finally {
            pointChannelAt(channel);
        }
    }

    /** RestClient keeps the client it built first, so it is dropped to take the new url. */
    private static void pointChannelAt(String url) throws Exception {
        // The url is handed over as the basexhmmdi.url system property, and the cached client is
        // then cleared by reflection so the next getClient builds a new one.
        System.setProperty("basexhmmdi.url", url);
        Field client = RestClient.class.getDeclaredField("apiInterface");
        client.setAccessible(true);
        client.set(null, null);
    }
}
