// Stand-in for InterstitialAd, the interstitial ad (plain, in-memory: a load makes it ready, showing it closes it at once).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes even when not loaded; the real ad then shows nothing.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
