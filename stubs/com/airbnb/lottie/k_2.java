// Stand-in for the animation library's composition type (obfuscated name, not served by any registry).
package com.airbnb.lottie;

/**
 * A composition's frame range: l is its start frame and m its end frame.
 */
public class k_2 {
    public final float l;
    public final float m;

    public k_2(float l, float m) {
        this.l = l;
        this.m = m;
    }
}
