package suppliers;

import codec.serial.SerialHelpers;

/**
 * Computes the serializer of a class for the serializer caches: 27 the plain lookup, 28 the
 * nullable variant, which gives null for a class without one.
 */
public final class SerializerSupplier {
    public final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }

    public Object invoke(Class<?> type) {
        return SerialHelpers.serializerOf(type, kind == 28);
    }
}
