package components;

/**
 * Marker shared by every generated component.
 */
public interface GeneratedComponent {
}
