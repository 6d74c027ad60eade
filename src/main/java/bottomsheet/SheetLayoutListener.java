/*
 * Prepares the bottom sheet once the dialog lays out. It finds the container and the sheet view,
 * gives the sheet a surface-coloured background with rounded top corners, sets the peek height,
 * and installs the window insets listeners. It then removes itself from the decor view's tree
 * observer, so setup runs once. A pass that cannot find either view returns early and stays
 * registered for the next layout.
 */
package bottomsheet;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;

import util.WindowUtils;

import xyz.zedler.patrick.tack.fragment.dialog.BaseBottomSheetDialogFragment;

public final class SheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseBottomSheetDialogFragment fragment;

    public SheetLayoutListener(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
        this.fragment = baseBottomSheetDialogFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.fragment;
        ViewGroup container =
                (ViewGroup) baseBottomSheetDialogFragment.dialog.findViewById(R.id.container);
        View sheet = baseBottomSheetDialogFragment.dialog.findViewById(R.id.design_bottom_sheet);
        // Returning here skips the removal below, so setup is retried on the next global layout.
        if (container == null || sheet == null) {
            return;
        }
        // Stored on the fragment because InsetsListener derives its scrim from it; the fallback is
        // black.
        baseBottomSheetDialogFragment.backgroundColor =
                MaterialColors.getColor(
                        baseBottomSheetDialogFragment.context, R.attr.colorSurfaceContainerLow, Color.BLACK);
        PaintDrawable paintDrawable = new PaintDrawable(baseBottomSheetDialogFragment.backgroundColor);
        int cornerRadius = WindowUtils.dpToPx(baseBottomSheetDialogFragment.requireContext(), 28.0f);
        // The eight values are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded.
        paintDrawable.setCornerRadii(new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f});
        sheet.setBackground(paintDrawable);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        // Integer half of the max sheet size, for example 1601 gives 800.
        int peekHeight = WindowUtils.getMaxSheetSize(baseBottomSheetDialogFragment.requireContext(), false) / 2;
        behavior.setPeekHeight(peekHeight);
        // fullWidth is true when the behavior's max width reaches getMaxSheetSize(context, true);
        // the sheet gets its own PeekHeightInsetsListener with the same peek height.
        ViewCompat.setOnApplyWindowInsetsListener(
                baseBottomSheetDialogFragment.decorView,
                new InsetsListener(
                        this,
                        sheet,
                        behavior.getMaxWidth()
                                >= WindowUtils.getMaxSheetSize(baseBottomSheetDialogFragment.requireContext(), true),
                        container,
                        behavior,
                        cornerRadius,
                        paintDrawable));
        ViewCompat.setOnApplyWindowInsetsListener(
                sheet, new PeekHeightInsetsListener(behavior, peekHeight));
        if (!baseBottomSheetDialogFragment.decorView.getViewTreeObserver().isAlive()
                || baseBottomSheetDialogFragment.decorView == null) {
            return;
        }
        // This removal is what limits setup to a single successful pass.
        baseBottomSheetDialogFragment.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
