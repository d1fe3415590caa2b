// Stand-in for the obfuscated animation library (hands on to android.animation): an AnimatorInflater.
package com.a.a;

import android.animation.AnimatorInflater;
import android.content.Context;

public class c {

    public static a_2 a(Context context, int id) {
        return a_2.wrap(AnimatorInflater.loadAnimator(context, id));
    }
}
