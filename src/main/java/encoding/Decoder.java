package encoding;

/**
 * Source that a deserializer reads a value from.
 */
public interface Decoder {
}
