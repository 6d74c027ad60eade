/*
 * Cancel listener that forwards the cancel to MainActivity.onDialogCanceled. Every branch makes
 * the same call, so any type, 0, 1, 2 or another, gives the same result.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dialog.DialogHost;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogHost host;
    public final int type;

    public DialogCancelListener(DialogHost host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // host.activity must be a MainActivity; otherwise the cast throws ClassCastException
        // before onDialogCanceled is reached.
        switch (type) {
            case 0 -> ((MainActivity) host.activity).onDialogCanceled();
            case 1 -> ((MainActivity) host.activity).onDialogCanceled();
            case 2 -> ((MainActivity) host.activity).onDialogCanceled();
            default -> ((MainActivity) host.activity).onDialogCanceled();
        }
    }
}
