/*
 * Styles the dialog window's status and navigation bars each time window insets reach the dialog's
 * decor view. It also passes the bottom inset to the fragment, pads the container by the top
 * inset, and rebuilds the sheet's slide callback. SheetLayoutListener registers it and supplies
 * the sheet, its behavior, the container and the rounded background drawable. Bar colours depend
 * on API level, navigation mode, theme, screen width and whether a bottom inset exists. Each
 * dispatch swaps the stored SheetSlideListener for a new one carrying that dispatch's top inset.
 */
package bottomsheet;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;

import util.WindowUtils;

import xyz.zedler.patrick.tack.fragment.dialog.BaseBottomSheetDialogFragment;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View sheet;
    public final SheetLayoutListener holder;

    public InsetsListener(
            SheetLayoutListener holder,
            View sheet,
            boolean fullWidth,
            ViewGroup container,
            BottomSheetBehavior behavior,
            int cornerRadius,
            PaintDrawable drawable) {
        this.holder = holder;
        this.sheet = sheet;

        this.fullWidth = fullWidth;
        this.container = container;
        this.behavior = behavior;
        this.cornerRadius = cornerRadius;
        this.drawable = drawable;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(
            final View view, final WindowInsetsCompat insets) {

        // Both values come from the system bars type only, so display cutouts and the keyboard do
        // not count here.
        int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.holder.fragment;
        Window window = baseBottomSheetDialogFragment.dialog.getWindow();
        boolean isWideScreen =
                WindowUtils.isWideScreen(baseBottomSheetDialogFragment.requireContext());
        boolean hasBottomInset = bottom > 0;
        // Example: a narrow screen with bottom inset 0 is not tinted and gets a fixed theme
        // colour, while a bottom inset of 48 tints the bar with the scrim.
        boolean tintNavigationBar = isWideScreen || hasBottomInset;
        boolean isDarkTheme = WindowUtils.isDarkTheme(baseBottomSheetDialogFragment.requireContext());
        // The scrim is the fragment's background colour at alpha 178 of 255; onGlobalLayout sets
        // backgroundColor before it installs this listener.
        int scrimColor = ColorUtils.setAlphaComponent(baseBottomSheetDialogFragment.backgroundColor, 178);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // Under gesture navigation the bar stays transparent and lightNavigationBar is not
            // reassigned, so it keeps its earlier value.
            if (WindowUtils.isGestureNavigation(baseBottomSheetDialogFragment.requireContext())) {
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.setNavigationBarContrastEnforced(false);
            } else {
                // Light navigation bar icons are chosen only for a light theme with a scrim-tinted
                // bar.
                baseBottomSheetDialogFragment.lightNavigationBar = !isDarkTheme && tintNavigationBar;
                if (tintNavigationBar) {
                    window.setNavigationBarColor(scrimColor);
                } else {
                    window.setNavigationBarColor(isDarkTheme ? -15987698 : -10066330);
                    // The divider colour setter needs API 28, so only the 28-and-newer branches
                    // call it; Color.BLACK is the fallback when the attribute is missing.
                    window.setNavigationBarDividerColor(
                            MaterialColors.getColor(
                                    baseBottomSheetDialogFragment.context,
                                    R.attr.colorOutlineVariant,
                                    Color.BLACK));
                }
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            window.setStatusBarColor(Color.TRANSPARENT);
            baseBottomSheetDialogFragment.lightNavigationBar = !isDarkTheme && tintNavigationBar;
            if (tintNavigationBar) {
                window.setNavigationBarColor(scrimColor);
            } else {
                window.setNavigationBarColor(isDarkTheme ? -15987698 : -10066330);
                window.setNavigationBarDividerColor(
                        MaterialColors.getColor(
                                baseBottomSheetDialogFragment.context, R.attr.colorOutlineVariant, Color.BLACK));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setStatusBarColor(Color.TRANSPARENT);
            baseBottomSheetDialogFragment.lightNavigationBar = !isDarkTheme && tintNavigationBar;
            if (tintNavigationBar) {
                window.setNavigationBarColor(scrimColor);
            } else {
                window.setNavigationBarColor(isDarkTheme ? -15987698 : -10066330);
            }
        } else if (tintNavigationBar) {
            window.setNavigationBarColor(!isDarkTheme ? 1426063360 : scrimColor);
        } else {
            window.setNavigationBarColor(isDarkTheme ? -15987698 : -10066330);
        }
        // This only ever turns light icons on; nothing here clears them when the flag is false.
        if (baseBottomSheetDialogFragment.lightNavigationBar) {
            WindowUtils.setLightNavigationBar(this.sheet);
        }
        // When fullWidth is false, only the top system-bar inset becomes container padding; the
        // bottom goes to applyBottomInset either way.
        boolean fullWidth = this.fullWidth;
        // This runs on every dispatch, so the fragment receives each new bottom inset.
        baseBottomSheetDialogFragment.applyBottomInset(bottom);
        if (!fullWidth) {
            // Left, right and bottom padding are reset to 0 along with setting the top.
            this.container.setPadding(0, top, 0, 0);
        }
        // The callback keeps the top inset from this dispatch and replaces the previous one.
        if (this.slideListener != null) {
            // Without this removal each dispatch would add another callback, and stale ones
            // holding old top insets would keep redrawing the background.
            this.behavior.removeBottomSheetCallback(this.slideListener);
        }
        this.slideListener =
                new SheetSlideListener(this.holder, top, fullWidth, this.cornerRadius, this.drawable);
        this.behavior.addBottomSheetCallback(this.slideListener);
        // The insets are returned unchanged, with nothing consumed.
        return insets;
    }

    /**
     * True when the behavior's max width reaches getMaxSheetSize(context, true), as computed in
     * SheetLayoutListener.
     */
    public final boolean fullWidth;

    public final ViewGroup container;

    public final BottomSheetBehavior behavior;

    /**
     * Holds the 28dp corner radius in pixels from SheetLayoutListener, forwarded to
     * SheetSlideListener.
     */
    public final int cornerRadius;

    /**
     * This is the sheet background made in onGlobalLayout; the same instance goes to every
     * SheetSlideListener built here.
     */
    public final PaintDrawable drawable;

    /**
     * Null until the first dispatch, then it holds the one callback currently registered on
     * behavior.
     */
    public SheetSlideListener slideListener;
}
