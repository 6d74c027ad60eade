// Stand-in for an obfuscated shrunk function class (merged lambdas, not served by any registry) that computes a class's serializer.
package androidx.navigation;

import codec.serial.SerialHelpers;

/**
 * Computes the serializer of a class for the serializer caches: 27 the plain lookup, 28 the
 * nullable variant, which gives null for a class without one.
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public Object invoke(Class<?> type) {
        return SerialHelpers.serializerOf(type, kind == 28);
    }
}
