/*
 * A per-activity entry point that produces the inputs for a Hilt view-model factory: a read-only
 * set of the view-model class names it may create, and a Factory bound to the singleton and
 * retained components. It also implements the injector interfaces that activities cast their
 * component to. Through it they reach the singleton component and read memoised values from it.
 */
package app.di;

import app.ui.MainInjector;
import app.ui.SplashInjector;

import common.MapBuilder;

import components.GeneratedComponent;

import factories.Factory;

import hiltlifecycle.HiltViewModelArgs;
import hiltlifecycle.ViewModelEntryPoint;

import injectors.StoreInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import managers.ActivityRetainedLifecycle;

import provider.ViewModelKeys;

public final class ViewModelComponentImpl implements StoreInjector, ViewModelEntryPoint, ActivityRetainedLifecycle, GeneratedComponent, MainInjector, SplashInjector {

    public final ViewModelComponentImpl self;
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public ViewModelComponentImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
        this.self = this;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @SuppressWarnings("unchecked")
    public final HiltViewModelArgs createViewModelFactory() {
        MapBuilder mapBuilder = new MapBuilder(1);

        // Put the fully qualified class names into the map with `true`
        Map<String, Boolean> map = (LinkedHashMap<String, Boolean>) mapBuilder.map;
        map.put("com.thsseek.shared.viewmodel.AdViewModel", Boolean.TRUE);
        map.put("com.thsseek.shared.viewmodel.AppVerifierViewModel", Boolean.TRUE);
        map.put("com.thsseek.shared.viewmodel.LauncherViewModel", Boolean.TRUE);
        map.put("com.thsseek.shared.viewmodel.PayViewModel", Boolean.TRUE);

        // If the map is empty, use an empty map, else an unmodifiable version
        Map<String, Boolean> builtMap = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);

        ViewModelKeys viewModelKeys = new ViewModelKeys(builtMap);

        // The keys and the Factory travel together to InjectableActivity, which passes both to
        // HiltViewModelFactory.
        return new HiltViewModelArgs(
            viewModelKeys,
            new Factory(7, singletonImpl, activityRetainedImpl)
        );
    }
}
