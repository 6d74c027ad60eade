// Stand-in for the security SDK's configuration type (obfuscated name, not served by any registry).
package ms.bz.bd.c.Pgl;

import android.content.Context;

/**
 * The SDK's configuration: a is the app id (-1 when none is set), b the context.
 */
public class p0_2 {
    public final long a;
    public final Context b;

    public p0_2(long a, Context b) {
        this.a = a;
        this.b = b;
    }
}
