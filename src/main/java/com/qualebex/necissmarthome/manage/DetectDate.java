/*
 * Turns a dd-MM-yyyy HH:mm:ss timestamp into a label measured against the current time: the clock
 * time in hh:mm a form for gaps under a day, or the date in MMMM dd, yyyy form once a full day has
 * passed.
 */
package com.qualebex.necissmarthome.manage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DetectDate {
    public static String dateCustom(String time) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat sd = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        sd.setTimeZone(TimeZone.getDefault());

        Date currentDate = new Date();
        String dateStop = sd.format(currentDate);

        Date d1 = null;
        Date d2 = null;
        String tanggal = null;
        String timeaja = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(time);
            tanggal = new SimpleDateFormat("MMMM dd, yyyy").format(date);
            timeaja = new SimpleDateFormat("hh:mm a").format(date);
            d1 = simpleDate.parse(time);
            d2 = simpleDate.parse(dateStop);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Get the Millisecond
        long diff = d2.getTime() - d1.getTime();

        //In Seconds
        long diffSeconds = diff / 1000 % 60;

        //In Minute
        long diffMinutes = diff / (60 * 1000) % 60;

        //In Hours
        long diffHours = diff / (60 * 60 * 1000) % 24;

        //In Days
        long diffDays = diff / (24 * 60 * 60 * 1000);

        // Stays null when no branch below matches, such as a gap under two minutes.
        String menit = null;
        // Example: a 90-minute gap gives diff 5,400,000 ms, so diffHours 1 and diffMinutes 30, and
        // the second branch picks the clock time.
        if (diffDays == 0 && diffHours == 0 && diffMinutes >= 2) {
            menit = timeaja;
        }
        if (diffDays == 0 && diffHours > 0 && diffMinutes > 0) {
            menit = timeaja;
        }
        // Checked last, so any gap of a day or more gets the date.
        if (diffDays >= 1) {
            menit = tanggal;
        }

        return menit;
    }
}
