/*
 * Launches the splash activity under Robolectric and checks that its image holds a drawable
 * stretched with FIT_XY. It then waits on the activity's background thread and checks that the
 * activity started Dashboard with only the no-animation flag and finished itself.
 */
package com.mirimex.ititheory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpashActivityTest {

    @Test
    public void launchShowsIconThenStartsDashboardAndFinishes() throws Exception {
        SpashActivity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        assertNotNull(splash.splashImage.getDrawable());
        assertEquals(ImageView.ScaleType.FIT_XY, splash.splashImage.getScaleType());

        // join gives up after 5000 ms even if the thread is still running, so a slow splash makes
        // the intent check fail instead of hanging the test.
        splash.splashThread.join(5000);

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, started.getFlags());
        assertTrue(splash.isFinishing());
    }
}
