package types;

import codec.SerialBuilder;

/**
 * Second name of SerialBuilder, under which list items are held.
 */
public interface Wrapper extends SerialBuilder {
}
