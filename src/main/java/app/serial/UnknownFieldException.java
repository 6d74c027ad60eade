/*
 * Reports a field index that was not recognised, formatting the index into the message, or takes a
 * message that is already written.
 */
package app.serial;

import common.StringFormat;

public class UnknownFieldException extends InvalidSerialArgumentException {

    public UnknownFieldException(int index) {
        super(StringFormat.format(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
