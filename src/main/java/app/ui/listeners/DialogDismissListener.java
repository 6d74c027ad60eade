/*
 * Dialog button listener that tells MainActivity the dialog was dismissed, ignoring which button
 * was pressed. Every branch makes the same call, so any type gives the same result.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dialog.DialogHost;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final DialogHost host;
    public final int type;

    public DialogDismissListener(DialogHost host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // host.activity must be a MainActivity; otherwise the cast throws ClassCastException.
        switch (type) {
            case 0 -> ((MainActivity) host.activity).onDialogDismissed();
            case 1 -> ((MainActivity) host.activity).onDialogDismissed();
            case 2 -> ((MainActivity) host.activity).onDialogDismissed();
            default -> ((MainActivity) host.activity).onDialogDismissed();
        }
    }
}
