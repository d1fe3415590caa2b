// Stand-in for the interstitial ad (plain, in-memory: a load makes it ready, showing it closes it at once).
package com.google.android.gms.ads;

import android.content.Context;

public class f {

    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public f(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 request) {
        loaded = true;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        listener.c();
    }
}
