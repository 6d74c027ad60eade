package app.ui;

import xyz.zedler.patrick.tack.activity.SplashActivity;

/**
 * Links the privacy dialog back to the splash activity that goes on after consent.
 */
public final class PolicyConsentCallback {

    public final SplashActivity activity;

    public PolicyConsentCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
