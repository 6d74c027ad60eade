package app.ui;

/**
 * Component of SplashActivity; injection reads the app key through it.
 */
public interface SplashInjector {
}
