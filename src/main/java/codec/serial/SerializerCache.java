/*
 * Holds one ConcurrentHashMap as a cache that several threads may read and write.
 */
package codec.serial;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
   public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
