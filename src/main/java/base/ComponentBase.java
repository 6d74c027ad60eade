package base;

/**
 * Marker for components that other components are built from; it declares no methods.
 */
public interface ComponentBase {
}
