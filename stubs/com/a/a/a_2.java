// Stand-in for the obfuscated animation library (hands on to android.animation): an Animator.
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public class a_2 {

    final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    static a_2 wrap(Animator animator) {
        if (animator instanceof AnimatorSet) {
            return new e((AnimatorSet) animator);
        }
        if (animator instanceof ObjectAnimator) {
            return new v((ObjectAnimator) animator);
        }
        return new a_2(animator);
    }

    public void a() {
        animator.start();
    }

    public void b() {
        animator.cancel();
    }

    public long c() {
        return animator.getDuration();
    }

    public long d() {
        return animator.getStartDelay();
    }

    public void a(long delay) {
        animator.setStartDelay(delay);
    }

    public boolean e() {
        return animator.isRunning();
    }

    public boolean f() {
        return animator.isStarted();
    }

    public a_2 h() {
        return wrap(animator.clone());
    }

    public void a(final d listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(wrap(animation));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(wrap(animation));
            }
        });
    }

    public void a(Object target) {
        animator.setTarget(target);
    }
}
