// Stand-in for the obfuscated animation library (hands on to android.animation): an AnimatorSet.
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class e extends a_2 {

    private final AnimatorSet set;

    public e() {
        this(new AnimatorSet());
    }

    e(AnimatorSet set) {
        super(set);
        this.set = set;
    }

    private static List<Animator> animators(Collection<a_2> animations) {
        List<Animator> list = new ArrayList<Animator>();
        for (a_2 animation : animations) {
            list.add(animation.animator);
        }
        return list;
    }

    public Builder a(a_2 animation) {
        return new Builder(set.play(animation.animator));
    }

    public void a(a_2... animations) {
        set.playTogether(animators(Arrays.asList(animations)));
    }

    public void a(Collection<a_2> animations) {
        set.playTogether(animators(animations));
    }

    public void b(a_2... animations) {
        set.playTogether(animators(Arrays.asList(animations)));
    }

    public void a(List<a_2> animations) {
        set.playSequentially(animators(animations));
    }

    public void c(long duration) {
        set.setDuration(duration);
    }

    public void a(Interpolator interpolator) {
        set.setInterpolator(interpolator);
    }

    public e i() {
        return new e(set.clone());
    }

    public static class Builder {

        private final AnimatorSet.Builder builder;

        Builder(AnimatorSet.Builder builder) {
            this.builder = builder;
        }

        public Builder a(a_2 animation) {
            builder.with(animation.animator);
            return this;
        }

        public Builder b(a_2 animation) {
            builder.before(animation.animator);
            return this;
        }
    }
}
