// Stand-in for the ads listener.
package com.google.android.gms.ads;

public class a_2 {

    public void c() {
    }
}
