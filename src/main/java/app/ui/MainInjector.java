package app.ui;

/**
 * Component of MainActivity; injection only needs it to exist.
 */
public interface MainInjector {
}
