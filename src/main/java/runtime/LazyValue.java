package runtime;

import functions.NullaryFunction;

/**
 * A value computed by its initializer on the first getValue call and kept from then on.
 */
public final class LazyValue {
    private NullaryFunction initializer;
    private Object value;

    public LazyValue(NullaryFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            // Dropped once used, so whatever it refers to can be collected.
            initializer = null;
        }
        return value;
    }
}
