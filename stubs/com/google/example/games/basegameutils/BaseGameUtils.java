// Stand-in for BaseGameUtils: no sign-in failure has a resolution here, so the error is shown in a plain dialog.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

    // resolves a connection failure; returns whether a resolution was started
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode,
            String fallbackErrorMessage) {
        // Never resolves; the library starts a resolution when the result has one.
        showError(activity, fallbackErrorMessage);
        return false;
    }

    // shows the error message for an activity result
    public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription) {
        showError(activity, activity.getString(errorDescription));
    }

    private static void showError(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }
}
