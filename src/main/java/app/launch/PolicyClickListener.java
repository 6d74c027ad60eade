/*
 * Handles the two buttons of the privacy policy bottom dialog, with kind choosing the action: kind
 * 0 declines by closing the dialog and finishing its host activity, and any other kind accepts.
 * Accepting works only when the dialog has a consent callback: it dismisses the dialog, hides the
 * policy in the splash activity's launcher view model, starts the launcher initialization
 * coroutine on that view model's scope, and reports the grant to UMConfigure.
 */
package app.launch;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.PolicyConsentCallback;

import com.thsseek.shared.ui.dialog.PrivacyPolicyBottomDialog;
import com.thsseek.shared.viewmodel.LauncherViewModel;
import com.umeng.commonsdk.UMConfigure;

import coroutines.CoroutineLauncher;

import launcher.LauncherInitAction;

import xyz.zedler.patrick.tack.activity.SplashActivity;

public final class PolicyClickListener implements View.OnClickListener {
   public final int kind;
   public final PrivacyPolicyBottomDialog dialog;

   public PolicyClickListener(PrivacyPolicyBottomDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            {
               // Closes the dialog and the activity behind it
               dialog.dismiss();
               dialog.activity.finish();
               return;
            }
         default:
            {
               PolicyConsentCallback callback = dialog.callback;
               // Without a callback, an accept click does nothing and the dialog stays open.
               if (callback != null) {
                  dialog.dismiss();
                  SplashActivity activity = callback.activity;
                  LauncherViewModel viewModel = (LauncherViewModel) activity.viewModelLazy.getValue();
                  // Both the state holder and the LiveData are set to false, so observers of
                  // either one hide the policy.
                  final Boolean off = Boolean.FALSE;
                  viewModel.showPolicyState.update(null, off);
                  viewModel.showPolicy.postValue(off);
                  LauncherInitAction action = new LauncherInitAction(viewModel, null, 1);
                  CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, action, 3);
                  // The grant is reported only after initialization has been launched.
                  UMConfigure.submitPolicyGrantResult(activity, true);
               }
               return;
            }
      }
   }
}
