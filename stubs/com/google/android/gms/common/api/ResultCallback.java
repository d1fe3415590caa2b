// Stand-in for ResultCallback.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

    void onResult(R result);
}
