// Stand-in for the ad SDK's full-screen ad (not served here). There is no ad network, so a load
// never succeeds: isLoaded() and isLoading() answer false, and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }

    /**
     * Ignores the listener, unlike the SDK, which calls onAdClosed when a shown ad is closed.
     */
    public void setAdListener(AdListener adListener) {
    }
}
