/*
 * Wraps the private "settings" preferences and their policy_accepted flag, which reads false until
 * setPolicyAccepted stores true. apply updates the in-memory value at once and writes to disk in
 * the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "settings" preferences.
 */
public final class AppPreferences {

    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isPolicyAccepted() {
        return prefs.getBoolean("policy_accepted", false);
    }

    public void setPolicyAccepted() {
        prefs.edit().putBoolean("policy_accepted", true).apply();
    }
}
