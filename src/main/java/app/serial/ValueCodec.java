package app.serial;

/**
 * Joins the serializer and deserializer contracts; implementors write the shared getDescriptor()
 * only once.
 */
public interface ValueCodec extends ValueSerializer, ValueDeserializer {
}
