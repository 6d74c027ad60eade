// Stand-in for Lottie's shrunk update listener class x_2 (not served by any registry in this form).
package com.airbnb.lottie;

import android.animation.ValueAnimator;

import view.anim.WavyProgressDrawable;

/** Kind 3, the only kind used: copies the animated value into the drawable's amplitude. */
public final class x_2 implements ValueAnimator.AnimatorUpdateListener {

    public final WavyProgressDrawable drawable;
    public final int kind;

    public x_2(WavyProgressDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        drawable.amplitude = (Float) animator.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
