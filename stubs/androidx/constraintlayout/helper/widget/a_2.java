// Stand-in for constraintlayout's shrunk runnable class a_2 (not in the served 2.1.4).
package androidx.constraintlayout.helper.widget;

import app.ui.listeners.AnimationController;

import view.anim.AnimEndListener;

/** Kind 7, the only kind used: shows the new text once an AnimationController fade ends. */
public final class a_2 implements Runnable {

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AnimationController) ((AnimEndListener) target).target).showText();
    }
}
