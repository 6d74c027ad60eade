package result;

import core.FailureResult;

public final class ResultSupport {

    /**
     * Wraps an error as a result value, so it can be passed on where a value is expected.
     */
    public static Object failure(Throwable exception) {
        return new FailureResult(exception);
    }
}
