package codec;

/**
 * Builds a value from what was collected into it.
 */
public interface SerialBuilder {
    Object build();
}
