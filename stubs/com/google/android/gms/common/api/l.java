// Stand-in for GoogleApiClient.Builder.
package com.google.android.gms.common.api;

import android.content.Context;

public class l {

    private final Context context;
    private m callbacks;
    private n failureListener;

    public l(Context context) {
        this.context = context;
    }

    public l a(Api api) {
        return this;
    }

    public l a(Scope scope) {
        return this;
    }

    public l a(m callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public l a(n failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public k b() {
        return new k(context, callbacks, failureListener);
    }
}
