/*
 * Robolectric tests that launch a fresh Dashboard before each test and drive it through rows, menu
 * items, the fab, the drawer and back. Each test then checks the intents it started, dialogs,
 * toasts and shared preferences. clickMenuItem returns whatever intent a menu item started.
 * onlyBrowserFor makes intent resolution strict, so the store's app scheme fails and the code's
 * fallback runs. settle moves the drawer's slide forward, because no frames are drawn.
 */
package com.mirimex.ititheory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    Dashboard dashboard;

    @Before
    public void launch() {
        // setup takes the activity through create, start and resume, so every test begins after
        // exactly one launch.
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    /**
     * Returns the oldest intent started and not yet read, or null if the item started none.
     * Reading it removes it from the queue.
     */
    Intent clickMenuItem(int id) {
        shadowOf(dashboard).clickMenuItem(id);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Makes startActivity throw ActivityNotFoundException, as on a device, unless a browser handles the scheme. */
    void onlyBrowserFor(String scheme) {
        // While this is on, startActivity throws for any intent that no registered activity
        // resolves, so market-scheme and package-bound intents fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so the filter must list
        // it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).addActivityIfNotPresent(browser);
        shadowOf(packageManager).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void dashboardShowsTheTopicsAndCountsTheLaunch() {
        assertNotNull(dashboard.getSupportActionBar());
        assertNotNull(((Toolbar) dashboard.findViewById(R.id.toolbar)).getNavigationIcon());
        ListView list = dashboard.findViewById(R.id.listView2);
        // Position 16 is the last of the 17 rows. Its code is Topic-17, so codes are the position
        // plus one.
        assertEquals(17, list.getAdapter().getCount());
        View row = list.getAdapter().getView(16, null, list);
        assertEquals("डिजिटल पद्दति", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Topic-17", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertNotNull(dashboard.findViewById(R.id.fab));
        assertNotNull(dashboard.findViewById(R.id.adView));
        assertEquals(dashboard.getResources().getColor(R.color.colorAccent),
                ((ColorDrawable) dashboard.findViewById(R.id.nav_view).getBackground()).getColor());
        // One launch from setup leaves launch_count at 1 in the rate_app preferences.
        assertEquals(1, dashboard.getSharedPreferences("rate_app", 0).getLong("launch_count", 0));
    }

    @Test
    public void tappingARowOpensItsPdfAndQuickOpenReturnsToIt() {
        ListView list = dashboard.findViewById(R.id.listView2);
        // Clicks position 4. The started intent's key extra is expected to be 5, the position plus
        // one.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);

        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("key", 0));
        // Only PdfActivity, built with that intent, writes "5" under name in myFile; the dashboard
        // itself just sends the intent.
        Robolectric.buildActivity(PdfActivity.class, intent).setup();
        assertEquals("5", dashboard.getSharedPreferences("myFile", 0).getString("name", null));

        // Marks the promo as seen so the fab skips its dialog. commit writes synchronously, so the
        // click below reads the new value.
        dashboard.getSharedPreferences("promo", 0).edit().putBoolean("activated", true).commit();
        dashboard.findViewById(R.id.fab).performClick();
        assertEquals(5, shadowOf(dashboard).getNextStartedActivity().getIntExtra("key", 0));
        // The toast shows the title at index key minus one, here 4.
        assertEquals(dashboard.topicTitles[4], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickOpenFirstExplainsThenOpensTopicOne() {
        View fab = dashboard.findViewById(R.id.fab);
        // The first click shows the explaining dialog and sets activated, but starts nothing.
        fab.performClick();
        assertEquals("Quick Open", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(dashboard.getSharedPreferences("promo", 0).getBoolean("activated", false));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // With no topic saved in myFile, the second click opens topic 1 and toasts the first
        // title.
        fab.performClick();
        assertEquals(1, shadowOf(dashboard).getNextStartedActivity().getIntExtra("key", 0));
        assertEquals(dashboard.topicTitles[0], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStore() {
        assertEquals("market://details?id=com.mirimex.ititheory", clickMenuItem(R.id.action_rate).getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        // The market intent now throws, so the rate item is expected to retry with the web store
        // address.
        onlyBrowserFor("http");
        assertEquals("http://play.google.com/store/apps/details?id=com.mirimex.ititheory",
                clickMenuItem(R.id.action_rate).getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.mirimex.ititheory"));
    }

    @Test
    public void moreAppsShowsTheMakersApps() {
        Intent intent = clickMenuItem(R.id.mores);
        assertEquals(MoreApps.class.getName(), intent.getComponent().getClassName());

        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, intent).setup().get();
        // Checking activities is off here, so the market intent is accepted and the first branch
        // is taken. onCreate already called finish.
        assertTrue(shadowOf(moreApps).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void feedbackOffersEmailApps() {
        Intent chooser = clickMenuItem(R.id.action_feedback);
        assertEquals("Send Email Using...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // Exactly one recipient is expected; the subject is the package name.
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals("com.mirimex.ititheory", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensInChrome() {
        Intent intent = clickMenuItem(R.id.privacy);
        assertEquals("http://studyportal.example/", intent.getDataString());
        // The intent is bound to one browser package, so only that app can take it.
        assertEquals("com.android.chrome", intent.getPackage());
    }

    @Test
    public void privacyOpensInAnyBrowserWithoutChrome() {
        onlyBrowserFor("http");
        Intent intent = clickMenuItem(R.id.privacy);
        assertEquals("http://studyportal.example/", intent.getDataString());
        // That package is not registered, so the bound intent throws and the retry carries no
        // package, letting any browser take it.
        assertNull(intent.getPackage());
    }

    /** Robolectric draws no frames, so the drawer's slide is advanced here as drawing would. */
    void settle(DrawerLayout drawer) {
        // Runs posted work due within one second, then has computeScroll finish the slide, then
        // runs the callbacks that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensOnTheToggleAndClosesOnAnItem() {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // The drawer toggle is the toolbar's ImageButton child, found by its type and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = dashboard.findViewById(R.id.nav_view);
        // The navigation menu is expected to hold five items.
        assertEquals(5, navigation.getMenu().size());
        // Goes through the navigation view's item listener, which is expected to close the drawer
        // as well as handle privacy.
        navigation.getMenu().performIdentifierAction(R.id.privacy, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksBeforeExiting() {
        dashboard.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage());
        // The button's click is handled through the main looper, so idle runs it before
        // isFinishing is read. Choosing no must leave the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        // Choosing yes must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }
}
