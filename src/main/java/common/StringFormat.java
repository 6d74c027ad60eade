package common;

public final class StringFormat {

    /**
     * The prefix followed by the value in decimal, e.g. (5, "index ") gives "index 5".
     */
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
