// Stand-in for an obfuscated no-argument callback class (Kotlin Function0 shape; not served by any registry).
package androidx.lifecycle;

/** A callback run with no arguments, such as the ad provider's init callback. */
public interface k_2 {
    void invoke();
}
