package runtime;

/**
 * The one unit value, returned by steps that give no value.
 */
public final class UnitResult {
    public static final UnitResult VALUE = new UnitResult();

    private UnitResult() {}
}
