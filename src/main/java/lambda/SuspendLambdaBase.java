package lambda;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

/**
 * Base of a suspend lambda: create makes a fresh copy bound to a completion, and invokeSuspend runs
 * the body for one step with the result of the step before.
 */
public abstract class SuspendLambdaBase implements Continuation {
    // The number of parameters of the lambda (scope and completion make 2).
    public final int arity;
    public final Continuation completion;

    public SuspendLambdaBase(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);

    /**
     * Runs the next step; unless it suspended again, its value goes on to the completion.
     */
    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
