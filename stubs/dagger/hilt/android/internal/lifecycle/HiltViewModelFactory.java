// Stand-in for Hilt's view-model factory: the served hilt-android takes other argument types.
package dagger.hilt.android.internal.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import factories.Factory;

import provider.ViewModelKeys;

/**
 * Builds the view models named in keys through the generated factory and hands every other class
 * to the delegate.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /** Marker of the view-model component. */
    public interface ViewModelFactoriesEntryPoint {
    }

    public final ViewModelKeys keys;
    public final ViewModelProvider.Factory delegate;
    public final Factory factory;

    public HiltViewModelFactory(ViewModelKeys keys, ViewModelProvider.Factory delegate, Factory factory) {
        this.keys = keys;
        this.delegate = delegate;
        this.factory = factory;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return keys.contains(modelClass) ? (T) factory.get(modelClass) : delegate.create(modelClass, extras);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return keys.contains(modelClass) ? (T) factory.get(modelClass) : delegate.create(modelClass);
    }
}
