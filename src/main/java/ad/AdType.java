/*
 * Names the three ad placements: interstitial, reward video and splash.
 */
package ad;

public enum AdType {
    INTERSTITIAL,
    REWARD_VIDEO,
    SPLASH
}
