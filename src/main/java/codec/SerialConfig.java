package codec;

public final class SerialConfig {

    /**
     * True when the runtime has java.lang.ClassValue (every JVM, Android 14 and later), so the
     * serializer caches can keep their entries on the classes themselves.
     */
    public static boolean USE_CLASS_VALUE = hasClassValue();

    private static boolean hasClassValue() {
        try {
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
