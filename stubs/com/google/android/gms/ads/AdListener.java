// Stand-in for AdListener, the ads listener.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
