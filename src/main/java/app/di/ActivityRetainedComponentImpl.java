package app.di;

import components.GeneratedComponent;

import managers.ActivityRetainedInjector;
import managers.ActivityRetainedScope;

import provider.DoubleCheck;
import provider.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedScope, ActivityRetainedInjector, GeneratedComponent {

    public final ActivityRetainedComponentImpl self;

    public final SingletonComponentImpl singletonImpl;

    public final Provider retainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.self = this;
        this.singletonImpl = singletonImpl;
        // Because of the DoubleCheck wrapping, every get() on retainedLifecycleProvider returns the
        // same RetainedLifecycleImpl for this component's lifetime.
        this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }
}
