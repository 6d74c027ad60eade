/*
 * Restarts MainActivity with a fade. It can save the current state into the given bundle and pass
 * it as the "instance_state" extra, records shouldRestart on the current activity, starts a new
 * MainActivity and finishes the current one.
 */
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

        if (saveState) {
            main.onSaveInstanceState(savedState);
        }
        main.shouldRestart = shouldRestart;

        int sdkInt = Build.VERSION.SDK_INT;
        // Below Android 12 (S) the old activity finishes before the new one starts. From S on it
        // finishes after startActivity, so the order of the two steps depends on the platform
        // level.
        if (sdkInt < Build.VERSION_CODES.S) {
            main.finish();
        }

        Intent intent = new Intent(main, MainActivity.class);
        if (saveState) {
            intent.putExtra("instance_state", savedState);
        }
        main.startActivity(intent);
        if (sdkInt >= Build.VERSION_CODES.S) {
            main.finish();
        }

        main.overridePendingTransition(R.anim.fade_in_restart, R.anim.fade_out_restart);
    }
}
