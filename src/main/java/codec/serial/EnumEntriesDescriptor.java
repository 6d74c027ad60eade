package codec.serial;

import runtime.LazyValue;

/**
 * The entry names of an enum and, built on first use, one descriptor per entry named
 * "<serialName>.<entry>".
 */
public final class EnumEntriesDescriptor {
    public final String[] elementNames;
    public final LazyValue entries;

    public EnumEntriesDescriptor(String serialName, String[] elementNames) {
        this.elementNames = elementNames;
        this.entries = new LazyValue(new DescriptorArrayInit(elementNames.length, serialName, this));
    }
}
