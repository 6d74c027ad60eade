/*
 * Shows a splash ad in the given container and calls onDone when the launch may go on. That
 * happens at once when the loader is disabled, after the shown ad is dismissed, or when no ad can
 * be had. fetchAndShowIn both fetches the ad and shows it.
 */
package splash;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import adcore.SplashAdLoader;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import functions.NullaryFunction;

/** Loads the GDT splash ad; when not enabled, the launch goes on at once. */
public final class GdtSplashAdLoader implements SplashAdLoader {

    public final String posId;
    public final boolean enabled;

    public GdtSplashAdLoader(String posId, boolean enabled) {
        this.posId = posId;
        this.enabled = enabled;
    }

    @Override
    public void load(Activity activity, ViewGroup container, NullaryFunction onDone) {
        if (!enabled) {
            // Runs before load returns, on the caller's thread.
            onDone.invoke();
            return;
        }
        new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                onDone.invoke();
            }

            @Override
            public void onNoAD(AdError error) {
                // The error code and message are logged, and the launch goes on without an ad.
                Log.d("TAds", "gdt splash: " + error.getErrorCode() + " " + error.getErrorMsg());
                onDone.invoke();
            }
        }).fetchAndShowIn(container);
    }
}
