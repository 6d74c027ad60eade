package app.di;

import hiltlifecycle.RetainedLifecycleImpl;

import provider.Provider;

public final class RetainedLifecycleProvider implements Provider {

    @Override
    public final Object get() {
        // Returns a new RetainedLifecycleImpl on every call; callers wrap it in DoubleCheck to share
        // one instance.
        return new RetainedLifecycleImpl();
    }
}
