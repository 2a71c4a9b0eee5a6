/*
 * Starts PdfActivity under Robolectric with the extra "key" set to 3 and clicks the second child
 * of the PDF view's parent. It then checks that the activity asked to open the expected link with
 * a VIEW intent, which Robolectric records instead of launching.
 */
package com.mirimex.ititheory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void buyButtonOpensItsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("key", 3);
        // setup() drives create, start, resume and visible, so the layout and its click listeners
        // exist before the test looks up the child view.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();

        ((ViewGroup) pdf.pdfView.getParent()).getChildAt(1).performClick();

        Intent started = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://amzn.to/2Mfd2JB", started.getDataString());
    }
}
