/*
 * getComponent builds the activity's ViewModelComponentImpl on first use and caches it; that
 * component is made from the application's singleton component plus a new retained component.
 * viewModelFactory reads the keys and factory from that component and wraps them in a
 * HiltViewModelFactory around the activity's own factory.
 */
package managers;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelComponentImpl;

import components.GeneratedComponentOwner;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import hiltlifecycle.HiltViewModelArgs;

/**
 * Builds an activity's component once, from the application's singleton component.
 */
public final class ComponentManager {

    public final Activity activity;
    public final ExtrasHolder extrasHolder = new ExtrasHolder();
    private ViewModelComponentImpl component;

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Synchronized so that racing first calls build only one component. The cast throws unless the
     * application implements GeneratedComponentOwner.
     */
    public synchronized Object getComponent() {
        if (component == null) {
            SingletonComponentImpl singletonImpl = (SingletonComponentImpl)
                ((GeneratedComponentOwner) activity.getApplication()).getComponent();
            // Each manager makes its own retained component, shared by every view model it
            // creates.
            component = new ViewModelComponentImpl(singletonImpl,
                new ActivityRetainedComponentImpl(singletonImpl));
        }
        return component;
    }

    public ExtrasHolder extrasHolder() {
        return extrasHolder;
    }

    /** The view-model factory of activities that cannot extend InjectableActivity. */
    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory baseFactory) {
        HiltViewModelArgs args = ((ViewModelComponentImpl) getComponent()).createViewModelFactory();
        // View-model classes missing from the keys are left to baseFactory.
        return new HiltViewModelFactory(args.keys, baseFactory, args.factory);
    }
}
