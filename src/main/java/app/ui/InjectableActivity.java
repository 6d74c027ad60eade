/*
 * A base activity that lazily owns a ComponentManager, exposes that manager's component for
 * injection and replaces the default view-model factory with a HiltViewModelFactory. That factory
 * is built from the keys and the Factory supplied by its ViewModelEntryPoint. On create it
 * attaches an extras holder and fills in the default creation extras; on destroy it clears them.
 * The constructor registers a kind-0 ContextAvailableCallback and casts this to MainActivity, so
 * any subclass other than MainActivity fails at construction.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentOwner;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import hiltlifecycle.HiltViewModelArgs;
import hiltlifecycle.ViewModelEntryPoint;

import java.util.Objects;

import managers.ComponentManager;
import managers.ExtrasHolder;

import support.Contexts;

import xyz.zedler.patrick.tack.activity.MainActivity;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentOwner {
    // Lock implementation used for synchronizing componentManager
    public final Object componentLock = new Object();
    // Cached version of ComponentManager
    public volatile ComponentManager componentManagerCache;

    public final ComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
        // manager. The second check under the lock stops two threads from each creating a manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    // Extras holder property
    public ExtrasHolder injectionHolder;
    /**
     * ContextAvailableCallback sets this flag, so injection runs only once per instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback((MainActivity) this, 0));
    }

    @Override
    public final Object getComponent() {
        return componentManager().getComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are set up only when the application owns a generated component. Otherwise
        // injectionHolder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentOwner) {
            // Initialize the injectionHolder
            injectionHolder = componentManager().extrasHolder();
            // If extras are null, set to default view model creation extras
            if (injectionHolder.extras == null) {
                injectionHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // The entry point is looked up on every call, so each factory request builds a fresh key
        // map and a fresh Factory.
        HiltViewModelArgs args = ((ViewModelEntryPoint)
                Contexts.entryPoint(ViewModelEntryPoint.class, this))
                .createViewModelFactory();
        // Creating HiltViewModelFactory with given providers
        return new HiltViewModelFactory(
        args.keys,
        Objects.requireNonNull(baseFactory),
        args.factory
          );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clear the extras
        if (injectionHolder != null) {
            injectionHolder.extras = null;
        }
    }
}
