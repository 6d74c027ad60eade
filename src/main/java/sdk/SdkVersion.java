package sdk;

import android.os.Build;

public final class SdkVersion {

    /**
     * The device's SDK version, read once; null when it can't be read (off Android).
     */
    public static final Integer value = read();

    private static Integer read() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}
