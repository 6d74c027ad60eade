package ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import view.anim.WavyProgressDrawable;

/** Kind 3, the only kind used: ends the drawable's redraw loop once the wave has flattened. */
public final class StateAnimatorListener extends AnimatorListenerAdapter {

    public final WavyProgressDrawable drawable;
    public final boolean running;
    public final int kind;

    public StateAnimatorListener(WavyProgressDrawable drawable, boolean running, int kind) {
        this.drawable = drawable;
        this.running = running;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A stop animation that is replaced loses this listener before it is cancelled.
        if (!running) {
            drawable.animating = false;
        }
    }
}
