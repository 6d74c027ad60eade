package injectors;

/**
 * Marker of the service component; it declares no methods.
 */
public interface ServiceInjector {
}
