package app.serial;

import descriptors.SerialDescriptor;

import encoding.Encoder;

/**
 * The contract for writing a value to an Encoder, together with the descriptor that describes it.
 */
public interface ValueSerializer {

    void serialize(Encoder encoder, Object value);

    SerialDescriptor getDescriptor();
}
