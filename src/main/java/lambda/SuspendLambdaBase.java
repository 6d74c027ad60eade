package lambda;

import continuation.Continuation;

import coroutines.SuspendFrame;

/**
 * Base of a suspend lambda: create makes a fresh copy bound to a completion, and invokeSuspend runs
 * the body for one step with the result of the step before.
 */
public abstract class SuspendLambdaBase extends SuspendFrame {
    // The number of parameters of the lambda (scope and completion make 2).
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Object value, Continuation completion);
}
