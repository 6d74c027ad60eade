package app.di;

/**
 * Marks the application-wide component; it declares no methods.
 */
public interface ApplicationComponent {
}
