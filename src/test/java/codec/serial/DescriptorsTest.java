/*
 * Checks GeneratedDescriptor, which derives child serializers, type parameter descriptors and a
 * full descriptor from a GeneratedSerializer. It holds each in a lazy value, built on the first
 * getValue and reused afterwards. Generated gives a CLASS descriptor, no child serializers and one
 * type parameter named "Int". The tests also check the entry descriptors made by
 * EnumEntriesDescriptor and the message of UnknownFieldException.
 */
package codec.serial;

import static org.junit.Assert.*;

import app.serial.UnknownFieldException;
import app.serial.ValueCodec;
import app.serial.descriptors.DescriptorKind;
import app.serial.descriptors.TypeDescriptor;
import builders.DescriptorBuilders;
import descriptors.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;
import org.junit.Test;

public class DescriptorsTest {

    // A serializer of the given shape, whose only type parameter is an Int and with no children
    static class Generated implements GeneratedSerializer {
        final TypeDescriptor descriptor;

        Generated(String name) {
            descriptor = DescriptorBuilders.build(name, DescriptorKind.CLASS);
        }

        public ValueCodec[] childSerializers() {
            // Null children are mapped to the shared SerialHelpers.EMPTY_SERIALIZERS, as the first
            // assertion shows.
            return null;
        }

        public ValueCodec[] typeParametersSerializers() {
            // A new Generated is made on every call, so the identity check below holds only if the
            // type descriptors are computed once and reused by the full descriptor.
            return new ValueCodec[] {new Generated("Int")};
        }

        public void serialize(Encoder encoder, Object value) {
        }

        public Object deserialize(Decoder decoder) {
            return null;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    @Test
    public void generatedDescriptorBuildsItsPartsLazily() {
        GeneratedDescriptor box = new GeneratedDescriptor("Box", new Generated("Box"));
        assertSame(SerialHelpers.EMPTY_SERIALIZERS, box.childSerializers.getValue());
        TypeDescriptor full = (TypeDescriptor) box.fullDescriptor.getValue();
        assertSame(full, box.fullDescriptor.getValue());
        assertEquals("Box", full.serialName);
        // The full descriptor's first child is the very object in typeDescriptors, not an equal
        // copy.
        assertSame(((TypeDescriptor[]) box.typeDescriptors.getValue())[0], full.children[0]);
        assertEquals("Int", full.children[0].serialName);
        // With no serializer there are no type parameters, so the full descriptor has no children.
        GeneratedDescriptor plain = new GeneratedDescriptor("Plain", null);
        assertEquals(0, ((TypeDescriptor) plain.fullDescriptor.getValue()).children.length);
    }

    @Test
    public void enumEntriesAreNamedAfterTheirEnum() {
        // Entries get kind ENTRY and the name "Mode." followed by the entry, so index 1 is
        // "Mode.SLOW".
        TypeDescriptor[] entries = (TypeDescriptor[]) new EnumEntriesDescriptor("Mode", new String[] {"FAST", "SLOW"}).entries.getValue();
        assertEquals("Mode.SLOW", entries[1].serialName);
        assertEquals(DescriptorKind.ENTRY, entries[0].kind);
        assertEquals(2, entries.length);
        assertEquals("An unknown field for index 5", new UnknownFieldException(5).getMessage());
    }
}
