/*
 * Resumes a suspended readObject call. invokeSuspend stores the resumed value, sets the sign bit
 * of label while keeping its lower bits, and calls StateMachine.readObject again with null and
 * this continuation.
 */
package json;

import java.util.LinkedHashMap;

import core.Scope;
import continuation.Continuation;
import coroutines.SuspendFrame;

public final class StateMachineContinuation extends SuspendFrame {
    public Scope scope;
    public final StateMachine owner;
    public StateMachine parser;
    public LinkedHashMap map;
    public String key;
    public Object result;
    public int label;

    public StateMachineContinuation(StateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StateMachine.readObject(this.owner, null, this);
    }
}
