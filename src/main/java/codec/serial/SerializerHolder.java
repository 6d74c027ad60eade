/*
 * Wraps a single value codec in a final field set at construction.
 */
package codec.serial;

import app.serial.ValueCodec;

public final class SerializerHolder {
   public final ValueCodec serializer;

   public SerializerHolder(ValueCodec serializer) {
      this.serializer = serializer;
   }
}
