package core;

/**
 * Marker shared by every function type; it declares no methods.
 */
public interface FunctionType {
}
