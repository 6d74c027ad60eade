package app.ui;

/** Told when the ad SDK fails to start, so the launch can go on without ads. */
public interface SplashAdFailureHandler {
    void onStartFailed(Exception e);
}
