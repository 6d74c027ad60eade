package app.serial.encoding;

import app.serial.ValueDeserializer;
import app.serial.descriptors.TypeDescriptor;

import encoding.Decoder;

/**
 * Reads the elements of one structure by index. It is itself a Decoder, which it hands to each
 * element's deserializer.
 */
public interface ElementDecoder extends Decoder {
    Object decodeSerializableElement(TypeDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue);
}
