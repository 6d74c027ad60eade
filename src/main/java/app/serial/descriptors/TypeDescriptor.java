package app.serial.descriptors;

import descriptors.SerialDescriptor;

/**
 * A named descriptor with its kind and child descriptors. It is a SerialDescriptor, so the
 * descriptors of element serializers can be gathered into TypeDescriptor arrays.
 */
public final class TypeDescriptor implements SerialDescriptor {
    public final String serialName;
    public final DescriptorKind kind;
    public final TypeDescriptor[] children;

    public TypeDescriptor(String serialName, DescriptorKind kind, TypeDescriptor[] children) {
        this.serialName = serialName;
        this.kind = kind;
        this.children = children;
    }
}
