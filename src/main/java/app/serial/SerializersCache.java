package app.serial;

import codec.SerialConfig;

import factories.Factory;

import suppliers.IndexedSupplier;
import suppliers.SerializerSupplier;

public abstract class SerializersCache {

    public static final Factory PRIMARY_SERIALIZER;

    public static final Factory SECONDARY_SERIALIZER;

    public static final Factory TERTIARY_SERIALIZER;

    public static final Factory QUATERNARY_SERIALIZER;

    static {
        // SerialConfig.ENABLED is read once, when this class initializes; later changes do not
        // affect the four factories, which stay shared.
        SerializerSupplier primarySource = new SerializerSupplier(27);
        boolean enabled = SerialConfig.ENABLED;
        PRIMARY_SERIALIZER = enabled ? new Factory(9, primarySource) : new Factory(11, primarySource);
        SerializerSupplier secondarySource = new SerializerSupplier(28);
        SECONDARY_SERIALIZER = enabled ? new Factory(9, secondarySource) : new Factory(11, secondarySource);
        IndexedSupplier tertiarySource = new IndexedSupplier(2);
        TERTIARY_SERIALIZER = enabled ? new Factory(tertiarySource, 10) : new Factory(tertiarySource, 12);
        IndexedSupplier quaternarySource = new IndexedSupplier(3);
        QUATERNARY_SERIALIZER = enabled ? new Factory(quaternarySource, 10) : new Factory(quaternarySource, 12);
    }
}
