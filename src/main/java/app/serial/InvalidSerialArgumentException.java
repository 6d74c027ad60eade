/*
 * An unchecked exception for invalid serialization arguments, created with or without a wrapped
 * cause.
 */
package app.serial;

public class InvalidSerialArgumentException extends IllegalArgumentException {

    public InvalidSerialArgumentException(String message) {
        super(message);
    }

    public InvalidSerialArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
