/*
 * Drives the rate-app prompt through real Dashboard launches under Robolectric and reads the state
 * the prompt keeps in the "rate_app" shared preferences. Each launch adds one to "launch_count";
 * the dialog first shows on the third launch, and each of its three buttons changes the count, the
 * "dontshowagain" flag and the toast in its own way. Robolectric gives each test a fresh
 * application, so preferences and the latest-dialog record start empty.
 */
package com.mirimex.ititheory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateAppHelperTest {

    /**
     * Opens the same preference file the prompt code uses, so tests can seed and read its keys
     * directly.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", Context.MODE_PRIVATE);

    Dashboard launch() {
        return Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    /** Launches as if for the third time and returns the rating prompt that shows. */
    AlertDialog thirdLaunchPrompt() {
        // commit writes synchronously, so the seeded count of 2 is stored before Dashboard reads
        // it, and this launch makes it 3.
        prefs.edit().putLong("launch_count", 2).commit();
        launch();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so work the click posts, such as the toast, runs before the test
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thirdLaunchAsksAndRateNowOpensTheStore() {
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Dashboard dashboard = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you enjoying the App?", shadowOf(dialog).getTitle());
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.mirimex.ititheory",
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateNowToastsWhenNothingHandlesTheStore() {
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, so
        // the market link fails and the toast path runs instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(thirdLaunchPrompt(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("Rate Now", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void laterAsksAgainOnTheNextLaunch() {
        AlertDialog first = thirdLaunchPrompt();
        click(first, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Later", ShadowToast.getTextOfLatestToast());

        launch();
        // A fresh dialog on the fourth launch, with the count at 4, shows that Later keeps both
        // the prompt and the counting going.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, prefs.getLong("launch_count", 0));
    }

    @Test
    public void noThanksStopsTheCountAndTheDialog() {
        AlertDialog dialog = thirdLaunchPrompt();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Thanks", ShadowToast.getTextOfLatestToast());

        launch();
        // The same dialog as before and a count still at 3 show that No Thanks stops both the
        // prompt and the counting.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, prefs.getLong("launch_count", 0));
    }
}
