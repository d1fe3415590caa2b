// Stand-in for GooglePlayServicesUtil: the in-memory services are always there (0 = available).
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        // Always 0 here; the real call checks the device.
        return 0;
    }
}
