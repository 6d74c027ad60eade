package app.di;

import hiltlifecycle.Builder;

import provider.Provider;

public final class BuilderProvider implements Provider {

    @Override
    public final Object get() {
        // Returns a new Builder on every call; callers wrap it in DoubleCheck to share one
        // instance.
        return new Builder();
    }
}
