/*
 * Checks DetectDate.dateCustom against times a set number of minutes before now, written in the
 * dd-MM-yyyy HH:mm:ss form. Each expected text is made by reformatting the same string, so it
 * matches whatever time zone and locale the run uses.
 */
package com.qualebex.necissmarthome.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetectDateTest {

    private static String ago(long minutes) {
        // Converts minutes to milliseconds; for example, 90 minutes is 5,400,000 ms.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60 * 1000));
    }

    private static String format(String pattern, String time) throws Exception {
        return new SimpleDateFormat(pattern).format(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(time));
    }

    @Test
    public void underTwoMinutesGivesNull() {
        // One minute ago is under two minutes, so the result is null.
        assertNull(DetectDate.dateCustom(ago(1)));
    }

    @Test
    public void minutesAndHoursWithLeftoverMinutesGiveTheTime() throws Exception {
        String fiveMinutes = ago(5);
        // Five minutes ago has minutes to show, so the result is the time of day in the hh:mm a
        // form.
        assertEquals(format("hh:mm a", fiveMinutes), DetectDate.dateCustom(fiveMinutes));
        String ninetyMinutes = ago(90);
        assertEquals(format("hh:mm a", ninetyMinutes), DetectDate.dateCustom(ninetyMinutes));
        // Whole hours have no leftover minutes and stay null.
        assertNull(DetectDate.dateCustom(ago(120)));
    }

    @Test
    public void aDayOrMoreGivesTheDate() throws Exception {
        // Three days and thirty minutes back is past one day, so the result is the long date form.
        String threeDays = ago(3 * 24 * 60 + 30);
        assertEquals(format("MMMM dd, yyyy", threeDays), DetectDate.dateCustom(threeDays));
    }
}
