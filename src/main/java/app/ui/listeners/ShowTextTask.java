package app.ui.listeners;

import view.anim.AnimEndListener;

/** Kind 7, the only kind used: shows the new text once an AnimationController fade ends. */
public final class ShowTextTask implements Runnable {

    public final Object target;
    public final int kind;

    public ShowTextTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AnimationController) ((AnimEndListener) target).target).showText();
    }
}
