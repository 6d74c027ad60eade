package codec.serial;

import app.serial.descriptors.TypeDescriptor;
import app.serial.encoding.ElementDecoder;
import app.serial.encoding.ValueEncoder;

import java.util.Iterator;

/**
 * Writes a collection as one structure and reads it back into a builder, element by element.
 */
public abstract class BaseCollectionSerializer {

    public abstract TypeDescriptor getDescriptor();

    public abstract int sizeOf(Object collection);

    public abstract Iterator iteratorOf(Object collection);

    public abstract void serialize(ValueEncoder encoder, Object collection);

    /**
     * Reads the element at index into builder.
     */
    public abstract void readElement(ElementDecoder decoder, int index, Object builder);

    /**
     * Reads size elements into builder, from startIndex on.
     */
    public abstract void readAll(ElementDecoder decoder, Object builder, int startIndex, int size);
}
