package app.ui;

import xyz.zedler.patrick.tack.activity.SplashActivity;

/**
 * Links the privacy dialog back to the splash activity that goes on after consent.
 */
public final class SplashAdCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
