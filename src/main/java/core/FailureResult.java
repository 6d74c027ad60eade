package core;

/**
 * The failed outcome of a step, carrying the error it ended with.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
