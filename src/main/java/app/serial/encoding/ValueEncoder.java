package app.serial.encoding;

import app.serial.descriptors.TypeDescriptor;

/**
 * Starts the encoding of a collection; its elements are then written through the result.
 */
public interface ValueEncoder {
    ElementEncoder beginCollection(TypeDescriptor descriptor, int size);
}
