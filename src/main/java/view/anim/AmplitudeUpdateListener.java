package view.anim;

import android.animation.ValueAnimator;

/** Kind 3, the only kind used: copies the animated value into the drawable's amplitude. */
public final class AmplitudeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WavyProgressDrawable drawable;
    public final int kind;

    public AmplitudeUpdateListener(WavyProgressDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        drawable.amplitude = (Float) animator.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
