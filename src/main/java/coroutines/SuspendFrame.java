package coroutines;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

/**
 * A frame of a suspend function: invokeSuspend runs it on from where it stopped, and a frame that
 * finishes hands its result to its completion, if it has one.
 */
public abstract class SuspendFrame implements Continuation {
    public final Continuation completion;

    public SuspendFrame(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        // A frame that suspended again is resumed later by whatever it now waits for.
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
