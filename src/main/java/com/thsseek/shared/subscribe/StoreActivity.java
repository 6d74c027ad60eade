/*
 * Store screen: it inflates its layout and gets a PayViewModel scoped to this activity.
 */
package com.thsseek.shared.subscribe;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lvxingetch.metronome.R;
import com.thsseek.shared.viewmodel.PayViewModel;

/**
 * The store screen.
 */
public class StoreActivity extends Hilt_StoreActivity {

    public PayViewModel payViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // ViewModelProvider(this) takes the factory from getDefaultViewModelProviderFactory, which
        // the base class sends through its ComponentManager.
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
    }
}
