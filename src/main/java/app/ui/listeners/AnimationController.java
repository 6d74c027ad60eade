package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import view.anim.AnimEndListener;

/** Changes the text of a view with a fade: out, new text, back in. */
public final class AnimationController {

    public final TextView view;
    public CharSequence text;
    /** The running fade-out; cleared by its end listener. */
    public ObjectAnimator animator;

    public AnimationController(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        this.text = text;
        // A fade-out already running shows the newest text when it ends.
        if (animator != null) {
            return;
        }
        view.animate().cancel();
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F);
        animator.setDuration(150L);
        // Its end posts showText (through ShowTextTask kind 7) on the main looper.
        animator.addListener(new AnimEndListener(this, 1));
        animator.start();
    }

    /** Shows the latest text and fades it back in. */
    public void showText() {
        view.setText(text);
        view.animate().alpha(1.0F).setDuration(150L);
    }
}
