package config;

/**
 * Held by the singleton component as its networkConfigProvider; nothing reads it.
 */
public interface Lock {
}
