package com.veldenex.millionaire;

import android.app.Application;

public class App extends Application {

    private com.google.android.gms.a.m tracker;

    public com.google.android.gms.a.m getTracker() {
        if (tracker == null) {
            tracker = new com.google.android.gms.a.m();
        }
        return tracker;
    }
}
