/*
 * Checks CollectionSerializer's shared logic through ListSerializer, which supplies only a
 * descriptor plus size, iteration and insert hooks. serialize must begin the structure with the
 * descriptor and element count, encode each element with its index in iteration order, then end
 * it. readAll must decode a run of consecutive indices into a builder and reject an unknown size.
 * Both the encoder and the decoder are lambdas that log or echo their arguments.
 */
package codec.serial;

import static org.junit.Assert.*;

import app.serial.ValueSerializer;
import app.serial.descriptors.DescriptorKind;
import app.serial.descriptors.TypeDescriptor;
import app.serial.encoding.ElementDecoder;
import app.serial.encoding.ElementEncoder;
import builders.DescriptorBuilders;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class CollectionSerializerTest {

    static class ListSerializer extends CollectionSerializer {
        final TypeDescriptor descriptor = DescriptorBuilders.build("List", DescriptorKind.LIST);

        ListSerializer() {
            super(null);
        }

        public TypeDescriptor getDescriptor() {
            return descriptor;
        }

        public int sizeOf(Object list) {
            return ((List) list).size();
        }

        public Iterator iteratorOf(Object list) {
            return ((List) list).iterator();
        }

        /**
         * add(index, element) shifts later elements, so indices must arrive in ascending order and
         * start no further than the list's size.
         */
        public void insert(Object builder, int index, Object element) {
            ((List) builder).add(index, element);
        }
    }

    @Test
    public void writesElementsInOrderAndReadsThemByIndex() {
        List<String> log = new ArrayList<>();
        // The lambda receives the descriptor and element count and returns the encoder that logs
        // each element and the end.
        new ListSerializer().serialize((descriptor, size) -> {
            log.add(descriptor.serialName + " " + size);
            return new ElementEncoder() {
                public void encodeSerializableElement(TypeDescriptor d, int index, ValueSerializer s, Object value) {
                    log.add(index + "=" + value);
                }

                public void endStructure(TypeDescriptor d) {
                    log.add("end");
                }
            };
        }, Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("List 2", "0=a", "1=b", "end"), log);

        // Each decoded value is "e" plus its index, so the result shows which indices were read.
        ElementDecoder decoder = (descriptor, index, deserializer, previous) -> "e" + index;
        List<Object> built = new ArrayList<>(Arrays.asList("x"));
        // Start 1 with size 2 reads indices 1 and 2 and inserts them after "x", giving x, e1, e2.
        new ListSerializer().readAll(decoder, built, 1, 2);
        assertEquals(Arrays.asList("x", "e1", "e2"), built);
        try {
            // A size of -1 means unknown, which readAll rejects with the message checked below.
            new ListSerializer().readAll(decoder, built, 0, -1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Size must be known in advance when using READ_ALL", e.getMessage());
        }
    }
}
