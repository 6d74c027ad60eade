/*
 * Base of the store activity. It registers a context-available listener when constructed. It sends
 * the component lookup and the default ViewModel factory through one ComponentManager built on
 * this activity.
 */
package com.thsseek.shared.subscribe;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ContextAvailableCallback;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

/**
 * Injects StoreActivity through ContextAvailableCallback kind 2.
 */
public abstract class Hilt_StoreActivity extends AppCompatActivity implements GeneratedComponentOwner {

    /**
     * There is one manager per activity instance, and getComponent and the ViewModel factory both
     * use it.
     */
    public final ComponentManager componentManager = new ComponentManager(this);
    public boolean injected = false;

    public Hilt_StoreActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
    }

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The manager wraps the factory the superclass would return, so the activity's ViewModels
        // are created through it.
        return componentManager.viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
