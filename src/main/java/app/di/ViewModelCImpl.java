/*
 * Holds one SwitchingProvider for each view model, with ids 0 to 3, each pointing back at this
 * object. It also supplies the string-map helper those providers call.
 */
package app.di;

import args.StringArgs;

import common.MapBuilder;

import data.Strings;

public final class ViewModelCImpl extends ViewModelFactoryBase {

    public final SingletonComponentImpl singletonImpl;

    public final SwitchingProvider adViewModelProvider;

    public final SwitchingProvider appVerifierViewModelProvider;

    public final SwitchingProvider launcherViewModelProvider;

    public final SwitchingProvider payViewModelProvider;

    public ViewModelCImpl(SingletonComponentImpl singletonImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
        // Initialize providers with ids
        this.singletonImpl = singletonImpl;
        // Passing this before the constructor finishes works because SwitchingProvider only stores
        // the reference and does not read it until get(), after singletonImpl has been set.
        this.adViewModelProvider = new SwitchingProvider(singletonImpl, this, 0);
        this.appVerifierViewModelProvider = new SwitchingProvider(singletonImpl, this, 1);
        this.launcherViewModelProvider = new SwitchingProvider(singletonImpl, this, 2);
        this.payViewModelProvider = new SwitchingProvider(singletonImpl, this, 3);
    }

    /**
     * Returns a new MapBuilder on each call, wrapping the memoised Strings in StringArgs with
     * selector 0. A caller that needs several distinct maps calls this once for each.
     */
    public final MapBuilder createStringMap() {
        return new MapBuilder(new StringArgs((Strings) singletonImpl.stringProvider.get(), 0));
    }
}
