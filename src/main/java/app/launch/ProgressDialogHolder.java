/*
 * A static instance slot and a shared mutex, beside a holder for one progress bottom dialog.
 */
package app.launch;

import com.thsseek.shared.ui.dialog.ProgressBottomDialog;

import sync.Mutex;

public final class ProgressDialogHolder {
    public static final Mutex mutex = new Mutex();
    public static ProgressDialogHolder instance;
    public ProgressBottomDialog progressDialog;
}
