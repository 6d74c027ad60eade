/*
 * A bottom sheet whose whole content is one indeterminate progress spinner, built in code without
 * a layout file.
 */
package com.thsseek.shared.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import util.WindowUtils;

import xyz.zedler.patrick.tack.fragment.dialog.BaseBottomSheetDialogFragment;

/**
 * Bottom sheet showing an indeterminate progress spinner.
 */
public class ProgressBottomDialog extends BaseBottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setIndeterminate(true);
        // 24 dp of padding on each side, converted to pixels for the inflater's context, keeps the
        // spinner clear of the sheet's edges.
        int padding = WindowUtils.dpToPx(inflater.getContext(), 24.0f);
        progressBar.setPadding(padding, padding, padding, padding);
        return progressBar;
    }
}
