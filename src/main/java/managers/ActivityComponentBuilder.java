package managers;

/**
 * Marker of a generated component; it declares no methods.
 */
public interface ActivityComponentBuilder {
}
