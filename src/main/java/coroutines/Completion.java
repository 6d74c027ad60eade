package coroutines;

import continuation.Continuation;

/**
 * Second name of Continuation, for the one a suspended frame hands its result to.
 */
public interface Completion extends Continuation {
}
