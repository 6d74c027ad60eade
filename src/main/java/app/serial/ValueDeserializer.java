package app.serial;

import descriptors.SerialDescriptor;

import encoding.Decoder;

/**
 * The contract for reading a value from a Decoder and for giving the descriptor of its shape.
 */
public interface ValueDeserializer {

    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
