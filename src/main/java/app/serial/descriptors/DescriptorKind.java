package app.serial.descriptors;

/**
 * What a descriptor describes: a class with type parameters, a list, or one entry of an enum.
 */
public enum DescriptorKind {
    CLASS,
    LIST,
    ENTRY
}
