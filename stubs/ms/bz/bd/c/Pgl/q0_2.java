// Stand-in for the security SDK's event reporter type (obfuscated name, not served by any registry).
package ms.bz.bd.c.Pgl;

public interface q0_2 {

    /**
     * Receives an event by name.
     */
    interface pgla {
        void a(String eventName);
    }
}
