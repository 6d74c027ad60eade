/*
 * Base of the splash activity that routes its dependency component and its view-model factory
 * through one ComponentManager built on the activity. The constructor registers a
 * context-available callback, which androidx runs at the start of onCreate. getComponent and
 * getDefaultViewModelProviderFactory both go through the same manager.
 */
package xyz.zedler.patrick.tack.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ContextAvailableCallback;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

/**
 * Injects SplashActivity through ContextAvailableCallback kind 1.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentOwner {

    public final ComponentManager componentManager = new ComponentManager(this);
    public boolean injected = false;

    public Hilt_SplashActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so the manager gets the default to hand on.
        return componentManager.viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
