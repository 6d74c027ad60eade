/*
 * Builds one of four view models on each get(), chosen by providerId: 0 gives AdViewModel, 1
 * AppVerifierViewModel, 2 LauncherViewModel and 3 PayViewModel. Each case takes the Application
 * from the singleton component's context holder and pulls memoised singletons such as strings and
 * preferences. It wraps them in argument objects that pair a dependency with the shared default
 * scheduler and a small selector number. This class stores no instance, so each get() returns a
 * newly constructed view model.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import args.StringArgs;

import checks.Checks;

import com.thsseek.shared.viewmodel.AdViewModel;
import com.thsseek.shared.viewmodel.AppVerifierViewModel;
import com.thsseek.shared.viewmodel.LauncherViewModel;
import com.thsseek.shared.viewmodel.PayViewModel;

import common.MapBuilder;

import coroutines.Defaults;

import data.Strings;

import launcher.LauncherArgs;

import prefs.AppPreferences;

import provider.Provider;

import repository.RepositoryArgs;

import scheduling.Scheduler;

import support.Contexts;

import verifier.VerifierArgs;

public final class SwitchingProvider implements Provider {

    public final SingletonComponentImpl singletonImpl;

    public final ViewModelCImpl viewModelImpl;

    /**
     * Any value outside 0–3 makes get() throw an AssertionError that carries the id.
     */
    public final int providerId; // Corresponds to the switch cases

    public SwitchingProvider(SingletonComponentImpl singletonImpl,
        ViewModelCImpl viewModelImpl,
        int providerId) {
        this.singletonImpl = singletonImpl;
        this.viewModelImpl = viewModelImpl;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl singletonImpl = this.singletonImpl;
        // Every case derives its Application from this holder's map, which it casts to Context.
        MapBuilder contextHolder = singletonImpl.contextHolder;
        ViewModelCImpl viewModelImpl = this.viewModelImpl;
        // The cases read stringProvider and appPreferencesProvider through this reference. Cases 0
        // and 1 also read appPreferencesProvider and hiltViewModelProvider through the
        // singletonImpl passed in directly.
        SingletonComponentImpl ownerImpl = viewModelImpl.singletonImpl;

        switch (providerId) {

        case 0: {
            // Create a new AdViewModel instance
            Application application = Contexts.application((Context) contextHolder.map);
            MapBuilder firstStrings = viewModelImpl.createStringMap();
            Scheduler scheduler = Defaults.SCHEDULER;
            // The shared scheduler is checked here, before it goes into any of the argument
            // objects below.
            Checks.checkNotNull(scheduler);
            // The three RepositoryArgs for AdViewModel carry the selectors 1, 0 and 2. Each one
            // gets its own new string map, because createStringMap() builds a fresh map on every
            // call.
            RepositoryArgs firstArgs = new RepositoryArgs(firstStrings, scheduler, 1);
            MapBuilder secondStrings = viewModelImpl.createStringMap();
            RepositoryArgs secondArgs = new RepositoryArgs(secondStrings, scheduler, 0);
            Strings strings = (Strings) ownerImpl.stringProvider.get();
            // The verifier strings use StringArgs selector 1, unlike the selector-0 maps from
            // createStringMap().
            StringArgs stringArgs = new StringArgs(strings, 1);
            MapBuilder verifierStrings = new MapBuilder(stringArgs);
            // VerifierArgs gets selector 1 here and selector 0 in case 1.
            VerifierArgs verifierArgs = new VerifierArgs(verifierStrings, scheduler, 1);
            AppPreferences preferences = (AppPreferences) singletonImpl.appPreferencesProvider.get();
            MapBuilder thirdStrings = viewModelImpl.createStringMap();
            RepositoryArgs thirdArgs = new RepositoryArgs(thirdStrings, scheduler, 2);
            return new AdViewModel(application, firstArgs, secondArgs, verifierArgs, preferences, thirdArgs);
        }
        case 1: {
            // Create a new AppVerifierViewModel instance
            Application application = Contexts.application((Context) contextHolder.map);
            Strings strings = (Strings) ownerImpl.stringProvider.get();
            StringArgs stringArgs = new StringArgs(strings, 1);
            MapBuilder verifierStrings = new MapBuilder(stringArgs);
            Scheduler scheduler = Defaults.SCHEDULER;
            Checks.checkNotNull(scheduler);
            VerifierArgs verifierArgs = new VerifierArgs(verifierStrings, scheduler, 0);
            // The value from hiltViewModelProvider is used as a String key for the verifier view
            // model.
            String key = (String) singletonImpl.hiltViewModelProvider.get();
            return new AppVerifierViewModel(application, verifierArgs, key);
        }
        case 2: {
            // Create a new LauncherViewModel instance
            Application application = Contexts.application((Context) contextHolder.map);
            AppPreferences preferences = (AppPreferences) ownerImpl.appPreferencesProvider.get();
            Scheduler scheduler = Defaults.SCHEDULER;
            Checks.checkNotNull(scheduler);
            LauncherArgs firstArgs = new LauncherArgs(preferences, scheduler, 0);
            // Because the provider is DoubleCheck-wrapped, this second get() returns the same
            // AppPreferences as the first, so the two LauncherArgs differ only in their selector,
            // 0 or 1.
            AppPreferences secondPreferences = (AppPreferences) ownerImpl.appPreferencesProvider.get();
            LauncherArgs secondArgs = new LauncherArgs(secondPreferences, scheduler, 1);
            return new LauncherViewModel(application, firstArgs, secondArgs);
        }
        case 3: {
            // Create a new PayViewModel instance
            Application application = Contexts.application((Context) contextHolder.map);
            Strings strings = (Strings) ownerImpl.stringProvider.get();
            // The pay view model's strings use StringArgs selector 2, and this case needs no
            // scheduler.
            StringArgs stringArgs = new StringArgs(strings, 2);
            MapBuilder payStrings = new MapBuilder(stringArgs);
            return new PayViewModel(application, payStrings);
        }
        default:
            // Reached only for ids outside 0–3. ViewModelCImpl only ever creates ids 0 to 3.
            throw new AssertionError(providerId);
        }
    }
}
