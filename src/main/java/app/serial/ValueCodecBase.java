package app.serial;

import codec.SerialFormat;

/**
 * An abstract SerialFormat subclass that adds nothing and serves only as a common base type.
 */
public abstract class ValueCodecBase extends SerialFormat {
}
