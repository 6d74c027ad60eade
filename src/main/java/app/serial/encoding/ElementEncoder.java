package app.serial.encoding;

import app.serial.ValueSerializer;
import app.serial.descriptors.TypeDescriptor;

import encoding.Encoder;

/**
 * Writes the elements of one structure. It is itself an Encoder, which it hands to each element's
 * serializer.
 */
public interface ElementEncoder extends Encoder {
    void encodeSerializableElement(TypeDescriptor descriptor, int index, ValueSerializer serializer, Object value);

    void endStructure(TypeDescriptor descriptor);
}
