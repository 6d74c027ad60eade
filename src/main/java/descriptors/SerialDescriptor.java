package descriptors;

/**
 * Describes the shape of a serialized value; app.serial.descriptors.TypeDescriptor is the one
 * implementation.
 */
public interface SerialDescriptor {
}
