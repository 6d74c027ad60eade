package encoding;

/**
 * Target that a serializer writes a value to.
 */
public interface Encoder {
}
