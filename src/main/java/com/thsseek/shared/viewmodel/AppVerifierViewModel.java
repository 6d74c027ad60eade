/*
 * Keeps a VerifierArgs and a key string, both set once in the constructor and never changed, for
 * whatever code reads them off the view model.
 */
package com.thsseek.shared.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import verifier.VerifierArgs;

/**
 * Holds the verifier args and the key they check against.
 */
public final class AppVerifierViewModel extends AndroidViewModel {

    public final VerifierArgs verifierArgs;
    public final String key;

    public AppVerifierViewModel(Application application, VerifierArgs verifierArgs, String key) {
        super(application);
        this.verifierArgs = verifierArgs;
        this.key = key;
    }
}
