package com.thsseek.shared.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.launch.PolicyClickListener;
import app.ui.PolicyConsentCallback;

import com.lvxingetch.metronome.R;

import xyz.zedler.patrick.tack.activity.SplashActivity;
import xyz.zedler.patrick.tack.fragment.dialog.BaseBottomSheetDialogFragment;

/**
 * Asks for consent to the privacy policy on the first launch: decline closes the app, accept goes
 * on.
 */
public class PrivacyPolicyBottomDialog extends BaseBottomSheetDialogFragment {

    public static int state;

    public Activity activity;
    public PolicyConsentCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on each attach, so that a sheet restored after a configuration change has them too.
        activity = (Activity) context;
        callback = new PolicyConsentCallback((SplashActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_bottomsheet_privacy, container, false);
        view.findViewById(R.id.decline).setOnClickListener(new PolicyClickListener(this, 0));
        view.findViewById(R.id.accept).setOnClickListener(new PolicyClickListener(this, 1));
        return view;
    }
}
