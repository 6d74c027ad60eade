package functions;

/**
 * Second name of NullaryFunction, used by the app's tasks.
 */
public interface Invokable extends NullaryFunction {
}
