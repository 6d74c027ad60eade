/*
 * Builds a TypeDescriptor from a name, a kind and its child descriptors; with no children, the
 * varargs array is empty.
 */
package builders;

import app.serial.descriptors.DescriptorKind;
import app.serial.descriptors.TypeDescriptor;

public final class DescriptorBuilders {

    public static TypeDescriptor build(String serialName, DescriptorKind kind, TypeDescriptor... children) {
        return new TypeDescriptor(serialName, kind, children);
    }
}
