package results;

import core.FailureResult;

public final class ResultChecks {

    /**
     * Throws the exception of a failure result; any other result passes.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            throw rethrow(((FailureResult) result).exception);
        }
    }

    // Rethrows a checked exception without declaring it, so it stays unwrapped
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
