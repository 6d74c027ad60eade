package codec.serial;

import app.serial.InvalidSerialArgumentException;
import app.serial.SerializeWith;
import app.serial.ValueCodec;
import app.serial.descriptors.DescriptorKind;
import app.serial.descriptors.TypeDescriptor;

import builders.DescriptorBuilders;

import java.util.List;

public final class SerialHelpers {
    public static final ValueCodec[] EMPTY_SERIALIZERS = new ValueCodec[0];

    /**
     * The list's descriptors as an array; a null list gives an empty one. Each must be a
     * TypeDescriptor, or the array store fails.
     */
    public static TypeDescriptor[] toDescriptorArray(List list) {
        return list == null ? new TypeDescriptor[0] : (TypeDescriptor[]) list.toArray(new TypeDescriptor[0]);
    }

    /**
     * The descriptor of a generated class: its name, with the type parameter descriptors as
     * children.
     */
    public static TypeDescriptor withTypeParameters(GeneratedDescriptor descriptor, TypeDescriptor[] typeParameters) {
        return DescriptorBuilders.build(descriptor.serialName, DescriptorKind.CLASS, typeParameters);
    }

    /**
     * A new instance of the serializer named by type's @SerializeWith. Without the annotation the
     * nullable lookup gives null and the plain one fails.
     */
    public static ValueCodec serializerOf(Class<?> type, boolean nullable) {
        SerializeWith annotation = type.getAnnotation(SerializeWith.class);
        if (annotation == null) {
            if (nullable) {
                return null;
            }
            throw new InvalidSerialArgumentException("Serializer for class '" + type.getName() + "' is not found");
        }
        try {
            return (ValueCodec) annotation.with().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new InvalidSerialArgumentException("Cannot create the serializer of class '" + type.getName() + "'", e);
        }
    }
}
