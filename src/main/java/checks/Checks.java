package checks;

public final class Checks {

    /** Throws NullPointerException when value is null, else returns it. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
        return value;
    }
}
