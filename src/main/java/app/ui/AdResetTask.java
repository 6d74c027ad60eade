/*
 * When invoked, resets the main activity's ad state: clears adShowing, calls onAdFinished(false)
 * and returns null. Both kind values run the same steps.
 */
package app.ui;

import functions.NullaryFunction;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class AdResetTask implements NullaryFunction {

    public final MainActivity activity;

    public final int kind;

    public AdResetTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            activity.adViewModel.adShowing = false;
            // This passes false, where reportClose passes true.
            activity.adViewModel.onAdFinished(false);
            break;
        default:
            activity.adViewModel.adShowing = false;
            activity.adViewModel.onAdFinished(false);
            break;
        }
        return null;
    }
}
