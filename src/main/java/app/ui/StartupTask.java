/*
 * Kind 0 records the current version in the activity's shared preferences and counts the feedback
 * pop-ups there. Any other kind closes all activities and exits the process.
 */
package app.ui;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class StartupTask implements Runnable {

    public final int kind;

    public final MainActivity activity;

    public StartupTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            MainActivity main = activity;

            int lastVersion = main.sharedPrefs.getInt("last_version", 0);
            // Both branches write 5, so after this block last_version is 5 whether it was missing
            // or older.
            if (lastVersion == 0) {
                main.sharedPrefs.edit().putInt("last_version", 5).apply();
            }
            else if (lastVersion != 5) {
                main.sharedPrefs.edit().putInt("last_version", 5).apply();
            }

            int popUpCount = main.sharedPrefs.getInt("feedback_pop_up_count", 1);
            // The count starts at 1 and rises by one per run until it reaches 5; for example, 4
            // becomes 5. From then on 5 stops any further writes, and so does any value of 0 or
            // below.
            if (popUpCount <= 0 || popUpCount >= 5) {
                return;
            }
            main.sharedPrefs.edit().putInt("feedback_pop_up_count", popUpCount + 1).apply();
            return;
        }
        default:
            this.activity.finishAffinity();
            System.exit(0);
            // System.exit does not return normally, so this throw runs only if it ever did.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
