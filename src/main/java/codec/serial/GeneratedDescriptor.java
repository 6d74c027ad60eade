package codec.serial;

import runtime.LazyValue;

/**
 * The descriptor parts of a generated serializer, each built on first use by DescriptorLazyInit:
 * the child serializers (0), the type parameter descriptors (1) and the full descriptor (2).
 */
public final class GeneratedDescriptor {
    public final String serialName;
    public final GeneratedSerializer generatedSerializer;
    public final LazyValue childSerializers = new LazyValue(new DescriptorLazyInit(this, 0));
    public final LazyValue typeDescriptors = new LazyValue(new DescriptorLazyInit(this, 1));
    public final LazyValue fullDescriptor = new LazyValue(new DescriptorLazyInit(this, 2));

    public GeneratedDescriptor(String serialName, GeneratedSerializer generatedSerializer) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
    }
}
