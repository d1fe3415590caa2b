// Stand-in for the ads request.
package com.google.android.gms.ads;

public class b_2 {

    b_2() {
    }
}
