package com.thsseek.shared.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import common.MapBuilder;

/**
 * View model of the store screen; it holds the store's strings.
 */
public final class PayViewModel extends AndroidViewModel {

    public final MapBuilder strings;

    public PayViewModel(Application application, MapBuilder strings) {
        super(application);
        this.strings = strings;
    }
}
