// Stand-in for ResultCallback.
package com.google.android.gms.common.api;

public interface s<R> {

    void a(R result);
}
