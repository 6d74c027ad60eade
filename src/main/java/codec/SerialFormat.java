package codec;

/**
 * Common parent of the serial codecs; it holds no state of its own.
 */
public abstract class SerialFormat {
}
