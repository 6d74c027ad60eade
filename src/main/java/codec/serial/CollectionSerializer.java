/*
 * Serializes a collection as a list whose elements all go through one element serializer.
 * serialize opens a collection of the known size, writes each element with its index in iterator
 * order, then closes the structure. Reading decodes one element per index in readElement and hands
 * it to the subclass's insert; readAll does this for a known run of indices from startIndex.
 */
package codec.serial;

import app.serial.ValueCodec;
import app.serial.descriptors.TypeDescriptor;
import app.serial.encoding.ElementDecoder;
import app.serial.encoding.ElementEncoder;
import app.serial.encoding.ValueEncoder;

import java.util.Iterator;

public abstract class CollectionSerializer extends BaseCollectionSerializer {
   public final ValueCodec elementSerializer;

   public CollectionSerializer(ValueCodec elementSerializer) {
      this.elementSerializer = elementSerializer;
   }

   @Override
   public void serialize(ValueEncoder encoder, Object collection) {
      int size = sizeOf(collection);
      TypeDescriptor descriptor = this.getDescriptor();
      ElementEncoder composite = encoder.beginCollection(descriptor, size);
      Iterator iterator = iteratorOf(collection);

      // next() is called exactly size times, so sizeOf and the iterator must agree on the element
      // count.
      for(int index = 0; index < size; ++index) {
         composite.encodeSerializableElement(this.getDescriptor(), index, elementSerializer, iterator.next());
      }

      composite.endStructure(descriptor);
   }

   @Override
   public void readElement(ElementDecoder decoder, int index, Object builder) {
      // null is passed as the previous value, so each element is decoded fresh.
      this.insert(builder, index, decoder.decodeSerializableElement(this.getDescriptor(), index, elementSerializer, null));
   }

   @Override
   public final void readAll(ElementDecoder decoder, Object builder, int startIndex, int size) {
      // A negative size means the count is unknown, which this bulk path can't handle.
      if (size < 0) {
         throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
      } else {
         for(int index = 0; index < size; ++index) {
            this.readElement(decoder, startIndex + index, builder);
         }

      }
   }

   public abstract void insert(Object builder, int index, Object element);
}
