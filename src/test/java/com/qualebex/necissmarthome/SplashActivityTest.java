/*
 * Opens the intro activity and checks each of its three pages: the title, the page's foreground
 * picture, the shared background behind the pager and the indicator's current page. It then taps
 * Done and checks that MainActivity is started and the intro finishes. The indicator's position is
 * read from its private field.
 */
package com.qualebex.necissmarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualebex.necissmarthome.ui.activity.SplashActivity;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The intro as the launcher starts it: its pages, indicator, background and Done. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void introPagesFollowTheScrollAndDoneOpensMain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        CirclePageIndicator indicator = (CirclePageIndicator) activity.findViewById(R.id.indicator);
        ImageView background = (ImageView) activity.findViewById(R.id.imgFeature);
        assertEquals(3, pager.getAdapter().getCount());

        int[] humans = {R.mipmap.bg_human1, R.mipmap.bg_human2, R.mipmap.bg_human3};
        int[] homes = {R.mipmap.bg_home1, R.mipmap.bg_home2, R.mipmap.bg_home3};
        String[] titles = {"Control Home in One Application", "Smart Home is on your Phone", "Simple Convenient and Practical"};
        for (int page = 0; page < 3; page++) {
            // Switches without animation, then idles the main looper so that page-change callbacks
            // update the background and the indicator before the checks.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Moving forward from page 0, the pager adds pages in order, so its child index
            // matches the page number.
            TextView title = (TextView) pager.getChildAt(page).findViewById(R.id.txtTitle);
            ImageView human = (ImageView) pager.getChildAt(page).findViewById(R.id.imgHuman);
            assertEquals(titles[page], title.getText().toString());
            assertTrue(StandIns.shows(humans[page], human.getDrawable()));
            // The background is a single ImageView outside the pager whose picture changes with
            // the page.
            assertTrue(StandIns.shows(homes[page], background.getDrawable()));
            // The indicator still follows the pager: it draws its filled circle at this page.
            assertEquals(page, currentPage(indicator));
        }

        activity.findViewById(R.id.btnDone).performClick();
        // Robolectric records the started intent instead of launching it, so the next activity is
        // checked by its class name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static int currentPage(CirclePageIndicator indicator) {
        try {
            // A rename of this private library field makes the test fail with an AssertionError.
            java.lang.reflect.Field field = CirclePageIndicator.class.getDeclaredField("mCurrentPage");
            field.setAccessible(true);
            return field.getInt(indicator);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
