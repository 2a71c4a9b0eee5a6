/*
 * Opens the app store's search for this publisher, or the same search on the web store if no app
 * accepts the market scheme. It then finishes at once, so the activity never shows anything of its
 * own.
 */
package com.mirimex.ititheory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the store's listing of the maker's apps, as Dashboard's rate item opens the store, then
 * finishes.
 */
public class MoreApps extends Activity {

    final String publisherSearch = "search?q=pub:Mirimex";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With no app registered for the market scheme, startActivity throws
            // ActivityNotFoundException and the web address is tried instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + publisherSearch)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/" + publisherSearch)));
        }
        // This runs after either branch, so the activity leaves the back stack straight after
        // sending its intent.
        finish();
    }
}
