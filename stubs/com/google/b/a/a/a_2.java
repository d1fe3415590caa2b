// Stand-in for BaseGameUtils: no sign-in failure has a resolution here, so the error is shown in a plain dialog.
package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.k;

public class a_2 {

    // resolves a connection failure; returns whether a resolution was started
    public static boolean a(Activity activity, k client, com.google.android.gms.common.a_2 result, int requestCode,
            String fallbackErrorMessage) {
        showError(activity, fallbackErrorMessage);
        return false;
    }

    // shows the error message for an activity result
    public static void a(Activity activity, int requestCode, int actResp, int errorDescription) {
        showError(activity, activity.getString(errorDescription));
    }

    private static void showError(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }
}
