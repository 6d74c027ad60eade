package continuation;

/**
 * A step of a suspended computation; resumeWith hands it the result of the step it waited for.
 */
public interface Continuation {

    void resumeWith(Object result);
}
