/*
 * Gives the tests blocking access to the database, the IoT channel and MainActivity's pages. Reads
 * and writes go through the Firebase client at the same user path the app builds when no user id
 * is saved. Each call idles the main looper until its callback runs, because the callbacks are
 * delivered there. The page and dialog helpers wait for views rather than sleeping for a fixed
 * time, so row counts depend on the data file and on each test's cleanup.
 */
package com.qualebex.necissmarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.qualebex.necissmarthome.network.BaseXhmmdi;
import com.qualebex.necissmarthome.network.CacheNetwork;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: reaches the stand-ins that stubs/run.sh starts, at the paths the app itself uses
 * (no user id saved, so the segment null), and waits for the app's events on the main looper.
 */
final class StandIns {

    /**
     * Checks done every 20 ms, advancing Robolectric's main-looper clock and also sleeping in real
     * time. This lets queued callbacks run and lets replies from other threads arrive; after 20
     * seconds it fails and names what it was waiting for.
     */
    static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Without idling, callbacks posted to Robolectric's paused main looper would never
            // run, and every wait would time out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Firebase user() {
        // Set on every call so that the helpers work before any activity has started.
        Firebase.setAndroidContext(RuntimeEnvironment.getApplication());
        return new Firebase(new CacheNetwork().setUser(null));
    }

    /** Writes value (null removes) under the user's path and waits until the server has it. */
    static void set(String path, Object value) {
        // One-element arrays let the anonymous listener pass its results back to this method.
        final FirebaseError[] result = {null};
        final boolean[] done = {false};
        user().child(path).setValue(value, new Firebase.CompletionListener() {
            @Override
            public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                result[0] = firebaseError;
                done[0] = true;
            }
        });
        waitUntil("write of " + path, () -> done[0]);
        // A rejected write fails the test with the server's message.
        if (result[0] != null) throw new AssertionError(result[0].getMessage());
    }

    static DataSnapshot read(String path) {
        final DataSnapshot[] result = {null};
        // A missing node still reaches onDataChange, with a snapshot whose exists() is false, and
        // FragmentDeviceTest relies on this.
        user().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                result[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                throw new AssertionError(firebaseError.getMessage());
            }
        });
        waitUntil("read of " + path, () -> result[0] != null);
        return result[0];
    }

    /** Answers a GET of path on the IoT channel stand-in. */
    static String iot(String path) throws Exception {
        // A plain HTTP GET outside Retrofit, so RestClient's cached client is untouched; the body
        // is decoded as UTF-8.
        try (InputStream in = new URL(new BaseXhmmdi().url + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static MainActivity mainActivity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list of MainActivity's page, once it shows rows rows. */
    static RecyclerView page(MainActivity activity, int position, int rows) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the page
        // is found only once the pager has added it.
        final View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycleView);
        // Waits for both the adapter count and the laid-out child count, so that row finds a bound
        // view holder at every position.
        waitUntil(rows + " rows on page " + position,
                () -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Taps the card at position on the rooms page, once it shows rooms rooms, and waits for its dialog. */
    static DialogFragment openRoom(MainActivity activity, int rooms, int position) {
        // The rooms count is awaited first, so that position refers to a known list.
        row(page(activity, 0, rooms), position).findViewById(R.id.cardview).performClick();
        // The dialog lives in the framework fragment manager under the tag deviceroom, not in the
        // support manager that holds the pages.
        waitUntil("the room's dialog", () -> activity.getFragmentManager().findFragmentByTag("deviceroom") != null);
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("deviceroom");
    }

    static View row(RecyclerView list, int position) {
        // Only laid-out positions have a view holder, and page's wait on the child count ensures
        // that every row is laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean shows(int id, Drawable shown) {
        // Compares the pixels of the decoded resource with those shown rather than comparing
        // drawables, and both must be BitmapDrawables.
        BitmapDrawable expected = (BitmapDrawable) RuntimeEnvironment.getApplication().getResources().getDrawable(id);
        return expected.getBitmap().sameAs(((BitmapDrawable) shown).getBitmap());
    }
}
