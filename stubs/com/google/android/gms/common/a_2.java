// Stand-in for ConnectionResult: why a connection failed (c() the error code, 4 = sign-in required).
package com.google.android.gms.common;

public class a_2 {

    private final int errorCode;

    public a_2(int errorCode) {
        this.errorCode = errorCode;
    }

    public int c() {
        return errorCode;
    }
}
