// Stand-in for the animation library's value callback type (obfuscated name; the served library has no class it can be matched to).
package com.airbnb.lottie;

/**
 * A value callback; the app only holds it and hands it back, so it has no members.
 */
public class k0 {
}
