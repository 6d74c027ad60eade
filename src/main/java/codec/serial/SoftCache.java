/*
 * Holds one volatile soft reference, whose value the garbage collector may clear under memory
 * pressure.
 */
package codec.serial;

import java.lang.ref.SoftReference;

public final class SoftCache {
   public volatile SoftReference reference;
}
