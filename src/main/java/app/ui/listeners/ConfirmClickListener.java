/*
 * Dialog button handler that always runs its action first. Then, depending on type, it either
 * gives haptic feedback or tells MainActivity that the dialog was dismissed.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.os.VibrationEffect;

import dialog.DialogHost;

import json.HapticFeedback;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final DialogHost host;
    public final Runnable action;
    public final int type;

    public ConfirmClickListener(DialogHost host, Runnable action, int type) {
        this.host = host;
        this.action = action;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            // Type 0 vibrates only when the activity enables haptics. From API 29 (Q) it plays the
            // heavy-click effect; older devices get a plain 50 ms vibration.
            case 0 -> {
                action.run();
                MainActivity activity = (MainActivity) host.activity;
                if (activity.isHapticFeedbackEnabled()) {
                    HapticFeedback vibrator = activity.hapticFeedback;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.playEffect(VibrationEffect.EFFECT_HEAVY_CLICK);
                    } else {
                        vibrator.vibrate(50);
                    }
                }
            }
            // Any other type, for example 1, calls onDialogDismissed after the action.
            // host.activity must be a MainActivity, or the cast throws ClassCastException.
            default -> {
                action.run();
                ((MainActivity) host.activity).onDialogDismissed();
            }
        }
    }
}
