/*
 * Runs one-time field injection, once the context is available, for one of three activity types
 * chosen by kind: 0 for main, 1 for splash and any other value for store. Each branch checks the
 * activity's injected flag and sets it first, so a repeated callback does nothing more. Only the
 * splash branch copies a value, the memoised app id, into its activity.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.di.ViewModelComponentImpl;

import com.thsseek.shared.subscribe.Hilt_StoreActivity;

import injectors.StoreInjector;

import xyz.zedler.patrick.tack.activity.Hilt_SplashActivity;
import xyz.zedler.patrick.tack.activity.MainActivity;
import xyz.zedler.patrick.tack.activity.SplashActivity;

public final class ContextAvailableCallback implements OnContextAvailableListener {

    public final int kind;

    public final AppCompatActivity activity;

    public ContextAvailableCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
        case 0: {
            // kind must match the activity's class; if it does not, this cast throws
            // ClassCastException.
            MainActivity mainActivity = (MainActivity) activity;

            if (!mainActivity.injected) {
                mainActivity.injected = true;
                // Only requires the component to be present
                ((MainInjector) mainActivity.getComponent()).getClass();
            }
            return;
        }
        case 1: {
            Hilt_SplashActivity splashActivity = (Hilt_SplashActivity) activity;

            if (!splashActivity.injected) {
                splashActivity.injected = true;
                SplashInjector injector = (SplashInjector) splashActivity.getComponent();
                ((SplashActivity) splashActivity).appKey =
                    (String) ((ViewModelComponentImpl) injector).singletonImpl.gdtAppIdProvider.get();
            }
            return;
        }
        default: {
            Hilt_StoreActivity storeActivity = (Hilt_StoreActivity) activity;

            if (!storeActivity.injected) {
                storeActivity.injected = true;
                StoreInjector injector = (StoreInjector) storeActivity.getComponent();
                // Only requires the component to be present
                injector.getClass();
            }
            return;
        }
        }
    }
}
