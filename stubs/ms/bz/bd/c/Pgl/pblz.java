// Stand-in for the security SDK's registry holder (obfuscated name, not served by any registry).
package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

/**
 * Holds the SDK's registry, created when the class initializes.
 */
public class pblz {
    public static final SparseArray a = new SparseArray();
}
