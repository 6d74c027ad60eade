package core;

import continuation.Continuation;

/**
 * Runs nested steps one after another instead of inside each other: a step that needs a nested
 * value suspends and leaves the nested step in next. The outermost result is handed to it.
 */
public final class Scope implements Continuation {
    public Continuation next;
    public Object result;

    /**
     * Starts each pending step until none is left.
     */
    public void run() {
        while (next != null) {
            Continuation step = next;
            next = null;
            step.resumeWith(null);
        }
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
    }
}
