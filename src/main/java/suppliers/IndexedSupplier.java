package suppliers;

import codec.serial.SerialHelpers;

/**
 * Computes the serializer of a class for the parametrized serializer caches: 2 the plain lookup,
 * 3 the nullable variant. Lookups pass no type arguments, so the class alone picks it.
 */
public final class IndexedSupplier {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    public Object get(Class<?> type) {
        return SerialHelpers.serializerOf(type, index == 3);
    }
}
