package components;

/**
 * Owns a generated component: the application its singleton component, an activity its own.
 */
public interface GeneratedComponentOwner {

    Object getComponent();
}
