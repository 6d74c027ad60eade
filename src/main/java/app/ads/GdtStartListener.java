/*
 * Receives the outcome of the GDT SDK start. Success sets the provider's ready flag and invokes
 * the init callback. Failure clears the flag and passes the exception to the failure handler.
 */
package app.ads;

import androidx.lifecycle.k_2;

import app.ui.SplashAdFailureHandler;

import com.qq.e.comm.managers.GDTAdSdk;

/** Marks the provider ready once the SDK has started, then runs the init callback. */
public final class GdtStartListener implements GDTAdSdk.OnStartListener {

    public final GdtAdProvider provider;
    public final k_2 initCallback;
    public final SplashAdFailureHandler adCallback;

    public GdtStartListener(GdtAdProvider provider, k_2 initCallback, SplashAdFailureHandler adCallback) {
        this.provider = provider;
        this.initCallback = initCallback;
        this.adCallback = adCallback;
    }

    @Override
    public void onStartSuccess() {
        // The flag is set before the callback is invoked, so the callback already sees it set.
        provider.ready = true;
        initCallback.invoke();
    }

    @Override
    public void onStartFailed(Exception e) {
        provider.ready = false;
        adCallback.onStartFailed(e);
    }
}
