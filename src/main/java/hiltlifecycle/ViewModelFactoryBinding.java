package hiltlifecycle;

/**
 * Marker for components that bind the view-model factory; it declares no methods.
 */
public interface ViewModelFactoryBinding {
}
