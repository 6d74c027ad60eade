/*
 * Per-tick notification task, posted in two variants. Type 0 sends onTickPrepare to every
 * listener. Any other type may vibrate according to tick.type and then sends onTickPlay. Both
 * variants read owner.listeners when they run, not when they were posted.
 */
package app.ui.listeners;

import android.os.Build;
import android.os.VibrationEffect;

import json.HapticFeedback;

public final class TickNotifier implements Runnable {

    public final Tick tick;

    public final MetronomeEngine owner;
    public final int type;

    public TickNotifier(MetronomeEngine owner, Tick tick, int type) {
        this.type = type;
        this.owner = owner;
        this.tick = tick;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
                for (MetronomeListener listener : owner.listeners) {
                    listener.onTickPrepare(tick);
                }
            }
            default -> {
                HapticFeedback vibrator = owner.hapticFeedback;

                // Vibration happens when either flag is set. "muted" ticks stay silent, "sub" uses
                // playTick, "strong" uses the heavy click or 50 ms, and any other type, such as
                // "normal", uses the click or 20 ms.
                if (owner.vibrateBeats || owner.vibrateAlways) {
                    switch (tick.type) {
                        case "sub":
                            vibrator.playTick();
                            break;
                        case "muted":
                            break;
                        case "strong":
                            // These predefined VibrationEffect constants exist from API 29 (Q);
                            // older devices get a plain timed vibration instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.playEffect(VibrationEffect.EFFECT_HEAVY_CLICK);
                            } else {
                                vibrator.vibrate(50);
                            }
                            break;
                        default:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.playEffect(VibrationEffect.EFFECT_CLICK);
                            } else {
                                vibrator.vibrate(20);
                            }
                            break;
                    }
                }

                // onTickPlay is sent after any vibration and is sent for muted ticks too.
                for (MetronomeListener listener : owner.listeners) {
                    listener.onTickPlay(tick);
                }
            }
        }
    }
}
