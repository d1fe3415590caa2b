// Stand-in for ConnectionResult: why a connection failed (getErrorCode() the error code, 4 = sign-in required).
package com.google.android.gms.common;

public class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
