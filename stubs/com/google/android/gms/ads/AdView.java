// Stand-in for AdView, the ads banner view (plain, in-memory: no ad network, nothing is fetched).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // no ad network here: the banner stays blank
    }
}
