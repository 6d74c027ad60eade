/*
 * Chooses one RandomProvider when the class is first initialized and keeps it in instance. The
 * constructors do nothing.
 */
package app.random;

import android.os.Build;

import platform.PlatformRandom;

import sdk.SdkVersion;

public abstract class RandomFactory {

    public static final RandomProvider instance;

    static {
        // A known SDK version below 34 uses the legacy implementation.
        Integer sdkVersion = SdkVersion.value;
        // A null SdkVersion.value, or a version of 34 or higher, selects PlatformRandom.
        instance =
            (sdkVersion != null && sdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? new LegacyRandom() : new PlatformRandom();
    }

    public RandomFactory() {}

    public RandomFactory(int i) {}
}
