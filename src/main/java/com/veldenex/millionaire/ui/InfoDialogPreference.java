/*
 * A DialogPreference whose dialog message can be loaded from a string resource and rendered as
 * HTML through Html.fromHtml.
 */
package com.veldenex.millionaire.ui;

import android.content.Context;
import android.content.res.Resources;
import android.preference.DialogPreference;
import android.text.Html;
import android.util.AttributeSet;

public final class InfoDialogPreference extends DialogPreference {
    public InfoDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoDialogPreference(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * If the resource id is not found, the exception is swallowed and the previous dialog message
     * stays in place.
     */
    public void setDialogMessageFromResource(int dialogMessageResourceId) {
        try {
            this.setDialogMessage(Html.fromHtml(this.getContext().getString(
                    dialogMessageResourceId)));
        } catch (Resources.NotFoundException e) {
        }
    }
}
