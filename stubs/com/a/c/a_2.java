// Stand-in for the obfuscated animation library's view helper (hands on to android.view.View).
package com.a.c;

import android.view.View;

public class a_2 {

    public static void a(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
