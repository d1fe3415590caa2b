/*
 * Keeps one analytics Tracker for the application, built on the first getTracker call and reused
 * afterwards.
 */
package com.veldenex.millionaire;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class App extends Application {

    private Tracker tracker;

    public Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
