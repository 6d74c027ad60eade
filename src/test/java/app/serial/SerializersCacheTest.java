/*
 * Checks that the serializer caches find the codec named by a SerializeWith annotation and hand
 * back the same instance on repeated lookups of a class. A class without the annotation gives null
 * from the nullable cache and an InvalidSerialArgumentException naming the class from
 * SERIALIZERS_CACHE. ListItemInvoker is checked to build from the first builder in its list.
 */
package app.serial;

import static org.junit.Assert.*;

import codec.SerialBuilder;
import codec.SerialConfig;
import descriptors.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;
import factories.Factory;
import java.util.Arrays;
import org.junit.Test;
import suppliers.SerializerSupplier;

public class SerializersCacheTest {

    @SerializeWith(with = Codec.class)
    static class Annotated {
    }

    public static class Codec implements ValueCodec {
        public void serialize(Encoder encoder, Object value) {
        }

        public Object deserialize(Decoder decoder) {
            return null;
        }

        public SerialDescriptor getDescriptor() {
            return null;
        }
    }

    @Test
    public void lookupIsFoundAndCachedPerClass() {
        Factory served = SerializersCache.SERIALIZERS_CACHE;
        // SERIALIZERS_CACHE is of kind 9 when SerialConfig.USE_CLASS_VALUE is set and 11
        // otherwise; the other kind is built by hand so that both branches are run.
        assertEquals(SerialConfig.USE_CLASS_VALUE ? 9 : 11, served.kind);
        // The kind USE_CLASS_VALUE did not pick must cache as well.
        Factory other = new Factory(SerialConfig.USE_CLASS_VALUE ? 11 : 9, new SerializerSupplier(27));
        for (Factory factory : new Factory[] {served, other, SerializersCache.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE}) {
            Object first = factory.get(Annotated.class);
            assertTrue(first instanceof Codec);
            // Getting the same object on the second lookup shows the codec is cached per class,
            // not created again.
            assertSame(first, factory.get(Annotated.class));
        }
        assertNull(SerializersCache.SERIALIZERS_CACHE_NULLABLE.get(String.class));
        try {
            served.get(String.class);
            fail();
        } catch (InvalidSerialArgumentException e) {
            assertEquals("Serializer for class 'java.lang.String' is not found", e.getMessage());
        }
    }

    @Test
    public void listItemInvokerBuildsFromFirstItem() {
        SerialBuilder first = () -> "a";
        SerialBuilder second = () -> "b";
        // With index 1 the result is still "a", the value of the first builder in the list.
        assertEquals("a", new ListItemInvoker(Arrays.asList(first, second), 1).invoke());
    }
}
