// Stand-in for Google Mobile Ads (no ad network is reachable here): only the members this app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when an interstitial that was shown is closed. */
    public void onAdClosed() {
    }
}
