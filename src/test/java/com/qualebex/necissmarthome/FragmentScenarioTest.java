/*
 * Checks that the history page shows only the last five of six entries, in key order, each with
 * its device, room, status, date and status circle. The six entries are written before the
 * activity opens, and the test waits until exactly five rows are bound. History is removed after
 * the test.
 */
package com.qualebex.necissmarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualebex.necissmarthome.network.CacheNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The history page, on the database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentScenarioTest {

    /**
     * One status per entry; index 0 belongs to the entry that falls outside the last five.
     */
    private static final String[] STATUSES = {"Turn On", "Turn On", "Turn Off", "Turn On", "Standby", "Turn Off"};

    @After
    public void removeAddedData() {
        StandIns.set("history", null);
    }

    @Test
    public void historyShowsTheLastFiveByKeyWithARedCircleForTurnOn() {
        Map<String, Object> history = new HashMap<String, Object>();
        for (int i = 0; i < STATUSES.length; i++) {
            // Keys differ only in one minute digit, so key order equals i order; this holds while
            // i stays below 10.
            String date = "16-12-2026 10:0" + i + ":00";
            history.put(date, new CacheNetwork().setHistory(String.valueOf(i), "Air Conditioner", "Room " + i, STATUSES[i], date));
        }
        StandIns.set("history", history);

        RecyclerView list = StandIns.page(StandIns.mainActivity(), 2, 5);
        for (int row = 0; row < 5; row++) {
            // Row r shows entry r+1, because the first of the six keys is dropped; for example,
            // row 0 shows entry 1, which is Turn On.
            int entry = row + 1;
            View view = StandIns.row(list, row);
            assertEquals("Air Conditioner", text(view, R.id.txtDevice));
            assertEquals("Room " + entry, text(view, R.id.txtRoom));
            assertEquals(STATUSES[entry], text(view, R.id.txtStatus));
            assertEquals("16-12-2026 10:0" + entry + ":00", text(view, R.id.txtDate));
            // Only Turn On gets circle_red, while Turn Off and Standby both get circle_current.
            int circle = STATUSES[entry].equals("Turn On") ? R.drawable.circle_red : R.drawable.circle_current;
            assertTrue(StandIns.shows(circle, ((ImageView) view.findViewById(R.id.imgStatus)).getDrawable()));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
