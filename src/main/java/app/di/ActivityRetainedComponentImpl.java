package app.di;

import components.GeneratedComponent;

import managers.ActivityRetainedInjector;
import managers.ActivityRetainedScope;

import provider.DoubleCheck;
import provider.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedScope, ActivityRetainedInjector, GeneratedComponent {

    public final ActivityRetainedComponentImpl self;

    public final SingletonComponentImpl singletonImpl;

    public final Provider builderProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.self = this;
        this.singletonImpl = singletonImpl;
        // Because of the DoubleCheck wrapping, every get() on builderProvider returns the same
        // Builder for this component's lifetime.
        this.builderProvider = DoubleCheck.provider(new BuilderProvider());
    }
}
