/*
 * A single shared WriterBase subclass instance, held in the static INSTANCE field.
 */
package json;

public final class DefaultInstance extends WriterBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
