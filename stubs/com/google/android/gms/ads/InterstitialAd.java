// Stand-in for the ad SDK's full-screen ad (not served here). There is no ad network, so a load
// never succeeds: a() (loaded) and b() (loading) answer false, and c() (show) has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
