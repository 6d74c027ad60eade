/*
 * The application-wide dependency holder. It keeps the application context holder and seven lazily
 * built providers that the view-model, activity and service components read from. Each provider is
 * a SingletonProvider tagged with a number and wrapped by DoubleCheck, so the first get() builds
 * the object and every later get() returns that same instance.
 */
package app.di;

import base.ComponentBase;

import common.MapBuilder;

import components.GeneratedComponent;

import config.Lock;

import managers.ActivityComponentBuilder;

import provider.DoubleCheck;
import provider.Provider;

import sync.Mutex;

public final class SingletonComponentImpl implements ComponentBase, ActivityComponentBuilder, GeneratedComponent,
    ApplicationComponent {

    public final SingletonComponentImpl singletonImpl = this;

    /**
     * Elsewhere, contextHolder.map is read as the application Context, and the Application for
     * each view model is derived from it.
     */
    public final MapBuilder contextHolder;

    public final Lock networkConfigProvider;

    public final Provider gdtAppIdProvider;

    public final Provider adSettingsProvider;

    public final Provider appPreferencesProvider;

    public final Provider adRepositoryProvider;

    public final Provider viewModelKeyProvider;

    public final Provider stringProvider;

    public final Provider hiltViewModelProvider;

    public SingletonComponentImpl(MapBuilder contextHolder,
        Mutex networkConfigProvider,
        Lock applicationContextModule,
        Mutex cacheDirFactory) {
        this.contextHolder = contextHolder;
        // This field takes the Lock argument, not the Mutex parameter that has the same name.
        this.networkConfigProvider = applicationContextModule;
        // The number given to SingletonProvider chooses what it builds. The fields are assigned in
        // the order 0, 1, 4, 3, 5, 2, 6, so a field is tied to its object by that number, not by
        // its position here.
        this.gdtAppIdProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.adSettingsProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.appPreferencesProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.adRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        this.viewModelKeyProvider = DoubleCheck.provider(new SingletonProvider(this, 5));
        this.stringProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.hiltViewModelProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
    }
}
