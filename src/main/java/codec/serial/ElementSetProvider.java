/*
 * Interface for types that expose a set of keys through keys().
 */
package codec.serial;

import java.util.Set;

public interface ElementSetProvider {
   Set keys();
}
