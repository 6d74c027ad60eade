package xyz.zedler.patrick.tack.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import bottomsheet.SheetLayoutListener;

/**
 * Bottom sheet whose background, system bars and insets are styled by the bottomsheet listeners.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public BottomSheetDialog dialog;
    public Context context;
    public View decorView;
    public int backgroundColor;
    public boolean lightNavigationBar;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        context = requireContext();
        decorView = dialog.getWindow().getDecorView();
        // A see-through navigation bar when the window attaches makes Material draw the sheet edge
        // to edge, so that the listeners below handle every inset.
        dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Observers taken before the window is attached are merged into the attached one.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new SheetLayoutListener(this));
        return dialog;
    }

    /** The content's own bottom padding, kept under the inset added below it. */
    private int contentPaddingBottom;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentPaddingBottom = view.getPaddingBottom();
    }

    /**
     * Keeps the content clear of the bottom system bar.
     */
    public void applyBottomInset(int bottom) {
        View view = getView();
        if (view != null) {
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    contentPaddingBottom + bottom);
        }
    }

    /**
     * Repaints the sheet for its position. With fullWidth (a full-width sheet, whose container has
     * no top padding) the part of the top inset that the sheet slides under becomes its top padding
     * and its top corners flatten in step, square once it reaches the screen top. Otherwise the
     * container already keeps the sheet below the status bar and the corners stay round.
     */
    public static void updateSheetBackground(
            BaseBottomSheetDialogFragment fragment,
            View sheet,
            int topInset,
            boolean fullWidth,
            int cornerRadius,
            PaintDrawable drawable) {
        if (!fullWidth) {
            return;
        }
        int covered = Math.max(0, topInset - sheet.getTop());
        float radius =
                covered == 0 ? cornerRadius : cornerRadius * (topInset - covered) / (float) topInset;
        drawable.setCornerRadii(new float[] {radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        sheet.setPadding(
                sheet.getPaddingLeft(), covered, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
