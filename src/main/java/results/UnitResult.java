package results;

/**
 * Second name of runtime.UnitResult; INSTANCE is the same one unit value.
 */
public final class UnitResult {
    public static final runtime.UnitResult INSTANCE = runtime.UnitResult.VALUE;
}
