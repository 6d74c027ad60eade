/*
 * Wraps a Provider so its delegate runs at most once, using double-checked locking. The volatile
 * read skips the lock once a value is kept, and the second check inside the lock stops two threads
 * from both calling the delegate.
 */
package provider;

/**
 * Memoizes a provider: its delegate runs once, on the first get().
 */
public final class DoubleCheck implements Provider {

    /**
     * A sentinel, so a delegate that returns null is memoized too.
     */
    private static final Object UNSET = new Object();

    private volatile Provider delegate;
    private volatile Object instance = UNSET;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(Provider delegate) {
        // A DoubleCheck is returned as is, never wrapped twice.
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // Dropped once its value is kept, so it can be collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
