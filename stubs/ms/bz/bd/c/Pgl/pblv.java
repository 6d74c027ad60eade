// Stand-in for the security SDK's parameter source type (obfuscated name, not served by any registry).
package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a parameter source; its nested pgla collects the parameters.
 */
public class pblv {

    /**
     * Collects parameters by key in i.
     */
    public static class pgla {
        public final Map<String, String> i = new HashMap<>();
    }
}
