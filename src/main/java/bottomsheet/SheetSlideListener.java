/*
 * Bottom sheet callback that redraws the sheet background whenever the sheet slides or changes
 * state. Both events make the same call to updateSheetBackground with the fragment, the sheet, and
 * the top inset, width flag, radius and drawable captured at construction.
 */
package bottomsheet;

import android.graphics.drawable.PaintDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import xyz.zedler.patrick.tack.fragment.dialog.BaseBottomSheetDialogFragment;

public final class SheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {

    public SheetSlideListener(
            SheetLayoutListener holder,
            int topInset,
            boolean fullWidth,
            int cornerRadius,
            PaintDrawable drawable) {

        this.holder = holder;
        // Fixed for this object's life; InsetsListener builds a new listener per dispatch to pass
        // a new value.
        this.topInset = topInset;
        // Receives the fullWidth flag from InsetsListener.
        this.fullWidth = fullWidth;
        this.cornerRadius = cornerRadius;
        this.drawable = drawable;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View sheet, float slideOffset) {
        BaseBottomSheetDialogFragment.updateSheetBackground(
                holder.fragment,
                sheet,
                this.topInset,
                this.fullWidth,
                this.cornerRadius,
                this.drawable);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View sheet, int newState) {
        BaseBottomSheetDialogFragment.updateSheetBackground(
                holder.fragment,
                sheet,
                this.topInset,
                this.fullWidth,
                this.cornerRadius,
                this.drawable);
    }

    public final SheetLayoutListener holder;

    public final int topInset;

    public final boolean fullWidth;

    public final int cornerRadius;

    public final PaintDrawable drawable;
}
