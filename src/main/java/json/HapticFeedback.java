package json;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Wraps the system Vibrator for ticks and button feedback. */
public final class HapticFeedback {

    public final Vibrator vibrator;

    public HapticFeedback(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** Plays a predefined effect such as VibrationEffect.EFFECT_CLICK; callers check API 29. */
    public void playEffect(int effectId) {
        vibrator.vibrate(VibrationEffect.createPredefined(effectId));
    }

    public void vibrate(long millis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /** The lightest effect, for sub ticks; before API 29 a 10 ms pulse. */
    public void playTick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            playEffect(VibrationEffect.EFFECT_TICK);
        } else {
            vibrate(10);
        }
    }
}
