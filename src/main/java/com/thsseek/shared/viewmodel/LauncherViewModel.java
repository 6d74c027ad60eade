package com.thsseek.shared.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import launcher.LauncherArgs;

/**
 * Launch state of the splash screen: whether the privacy policy must be shown, and whether consent
 * is given.
 */
public final class LauncherViewModel extends AndroidViewModel {

    public final LauncherArgs policyArgs;
    public final LauncherArgs initArgs;
    public final PolicyState showPolicyState;
    public final MutableLiveData<Boolean> showPolicy;
    public final MutableLiveData<Boolean> consented;

    public LauncherViewModel(Application application, LauncherArgs policyArgs, LauncherArgs initArgs) {
        super(application);
        this.policyArgs = policyArgs;
        this.initArgs = initArgs;
        boolean accepted = policyArgs.preferences.isPolicyAccepted();
        showPolicyState = new PolicyState(!accepted);
        showPolicy = new MutableLiveData<>(!accepted);
        consented = new MutableLiveData<>(accepted);
    }

    /** Records consent and lets the splash screen go on. */
    public void acceptPolicy() {
        initArgs.preferences.setPolicyAccepted();
        consented.postValue(true);
    }

    /** The current value of the policy flag. */
    public static final class PolicyState {

        public volatile Boolean value;

        public PolicyState(Boolean value) {
            this.value = value;
        }

        /** Sets the value when it still equals expected; a null expected matches any value. */
        public synchronized boolean update(Boolean expected, Boolean newValue) {
            if (expected != null && !expected.equals(value)) {
                return false;
            }
            value = newValue;
            return true;
        }
    }
}
