// Stand-in for the ad SDK's AdListener (not served here): onAdClosed() is called when a shown ad is
// closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
