/*
 * Names the ad networks a provider can report; GDT is the only one.
 */
package adplatform;

public enum AdPlatform {
    GDT
}
