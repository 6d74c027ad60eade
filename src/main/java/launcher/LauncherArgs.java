package launcher;

import prefs.AppPreferences;

import scheduling.Scheduler;

/**
 * Preferences and scheduler handed to LauncherViewModel, with the id of the part that uses them.
 */
public final class LauncherArgs {

    public final AppPreferences preferences;
    public final Scheduler scheduler;
    public final int id;

    public LauncherArgs(AppPreferences preferences, Scheduler scheduler, int id) {
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.id = id;
    }
}
