/*
 * Builds four shared serializer-cache factories once, when the class loads: plain and nullable
 * variants, for plain and for parametrized serializers. SerialConfig.USE_CLASS_VALUE chooses the
 * Factory kind, 9 or 10 when the flag is set and 11 or 12 when it is not. The supplier numbers 27,
 * 28, 2 and 3 choose each factory's source.
 */
package app.serial;

import codec.SerialConfig;

import factories.Factory;

import suppliers.IndexedSupplier;
import suppliers.SerializerSupplier;

public abstract class SerializersCache {

    public static final Factory SERIALIZERS_CACHE;

    public static final Factory SERIALIZERS_CACHE_NULLABLE;

    public static final Factory PARAMETRIZED_SERIALIZERS_CACHE;

    public static final Factory PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE;

    static {
        // SerialConfig.USE_CLASS_VALUE is read once, when this class initializes; later changes do
        // not affect the four factories, which stay shared.
        SerializerSupplier source = new SerializerSupplier(27);
        boolean useClassValue = SerialConfig.USE_CLASS_VALUE;
        SERIALIZERS_CACHE = useClassValue ? new Factory(9, source) : new Factory(11, source);
        SerializerSupplier nullableSource = new SerializerSupplier(28);
        SERIALIZERS_CACHE_NULLABLE =
            useClassValue ? new Factory(9, nullableSource) : new Factory(11, nullableSource);
        // The parametrized factories use the other constructor order, supplier first and then
        // kind, so the int must stay in the second position.
        IndexedSupplier parametrizedSource = new IndexedSupplier(2);
        PARAMETRIZED_SERIALIZERS_CACHE = useClassValue
            ? new Factory(parametrizedSource, 10) : new Factory(parametrizedSource, 12);
        IndexedSupplier nullableParametrizedSource = new IndexedSupplier(3);
        PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE = useClassValue
            ? new Factory(nullableParametrizedSource, 10) : new Factory(nullableParametrizedSource, 12);
    }
}
