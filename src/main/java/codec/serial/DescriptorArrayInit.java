/*
 * Lazily builds an array of entry descriptors, one per name in the parent's elementNames, each
 * named by baseName, a dot and that name, with kind ENTRY and no child descriptors.
 */
package codec.serial;

import app.serial.descriptors.DescriptorKind;
import app.serial.descriptors.TypeDescriptor;

import builders.DescriptorBuilders;

import functions.NullaryFunction;

public final class DescriptorArrayInit implements NullaryFunction {
    public final EnumEntriesDescriptor parent;
    public final String baseName;
    public final int count;
    
    public DescriptorArrayInit(final int count, final String baseName, final EnumEntriesDescriptor parent) {
        this.count = count;
        this.baseName = baseName;
        this.parent = parent;
    }
    
    // One descriptor per entry, named "<baseName>.<entry>"
    @Override
    public final Object invoke() {
        final int count = this.count;
        final TypeDescriptor[] array = new TypeDescriptor[count];
        for (int i = 0; i < count; ++i) {
            // count must not exceed parent.elementNames.length, or the lookup throws. Example:
            // baseName "Mode" and entry "FAST" give "Mode.FAST".
            array[i] = DescriptorBuilders.build(baseName + "." + parent.elementNames[i], DescriptorKind.ENTRY, new TypeDescriptor[0]);
        }
        return array;
    }
}
