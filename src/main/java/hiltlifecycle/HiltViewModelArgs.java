/*
 * Pairs the view-model keys with the factory that makes them, as one return value.
 */
package hiltlifecycle;

import factories.Factory;

import provider.ViewModelKeys;

public final class HiltViewModelArgs {

    public final ViewModelKeys keys;
    public final Factory factory;

    public HiltViewModelArgs(ViewModelKeys keys, Factory factory) {
        this.keys = keys;
        this.factory = factory;
    }
}
