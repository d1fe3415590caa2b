// Stand-in for the obfuscated animation library (hands on to android.animation): an ObjectAnimator.
package com.a.a;

import android.animation.ObjectAnimator;

public class v extends a_2 {

    v(ObjectAnimator animator) {
        super(animator);
    }

    public static v a(Object target, String propertyName, float... values) {
        return new v(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public static v a(Object target, String propertyName, int... values) {
        return new v(ObjectAnimator.ofInt(target, propertyName, values));
    }

    public static v a(Object target, String propertyName, l evaluator, Object... values) {
        return new v(ObjectAnimator.ofObject(target, propertyName, evaluator, values));
    }

    public void b(long duration) {
        animator.setDuration(duration);
    }

    public void c(long duration) {
        animator.setDuration(duration);
    }
}
