/*
 * Starts the MetronomeEngine. Type 0 reposts itself as type 1 to a Handler on the main looper, so
 * start runs later on the main thread; any other type calls start directly on the current thread.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

public final class DelayedStartTask implements Runnable {

    public final MetronomeEngine owner;
    public final int type;

    public DelayedStartTask(MetronomeEngine owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
                new Handler(Looper.getMainLooper()).post(new DelayedStartTask(owner, 1));
            }
            default -> owner.start();
        }
    }
}
