package dialog;

import android.app.Activity;

/**
 * The activity that a dialog's listeners report back to.
 */
public final class DialogHost {

    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
