/*
 * A codec that lists its child serializers; its type parameter serializers default to an empty
 * array.
 */
package codec.serial;

import app.serial.ValueCodec;

public interface GeneratedSerializer extends ValueCodec {
   ValueCodec[] childSerializers();

   default ValueCodec[] typeParametersSerializers() {
      return SerialHelpers.EMPTY_SERIALIZERS;
   }
}
