package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lvxingetch.metronome.R;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class RecreateActivityTask implements Runnable {

    public final MainActivity activity;

    public final boolean saveState;

    public final Bundle savedState;

    public final boolean shouldRestart;

    public RecreateActivityTask(MainActivity activity, boolean saveState, Bundle savedState,
        boolean shouldRestart) {
        this.activity = activity;
        this.saveState = saveState;
        this.savedState = savedState;
        this.shouldRestart = shouldRestart;
    }

    @Override
    public final void run() {
        MainActivity main = activity;
        boolean showInterstitial = saveState;
        Bundle intent = savedState;

        if (showInterstitial) {
            int stateCode = MainActivity.stateCode;
            // State is saved into the passed Bundle so the new intent can carry it as
            // instance_state.
            main.onSaveInstanceState(intent);
        }
        main.shouldRestart = shouldRestart;

        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 31 the old activity finishes before the new one starts; from 31 on, it
        // finishes after.
        if (sdkInt < 31) {
            main.finish();
        }

        Intent intent2 = new Intent(main, MainActivity.class);
        if (showInterstitial) {
            intent2.putExtra("instance_state", intent);
        }
        main.startActivity(intent2);
        if (sdkInt >= 31) {
            main.finish();
        }

        // Fade animations apply to this transition; the call must come after startActivity and
        // finish.
        main.overridePendingTransition(R.anim.fade_in_restart, R.anim.fade_out_restart);
    }
}
