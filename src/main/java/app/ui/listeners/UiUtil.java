/*
 * Static helpers that read the context's current resources: whether the layout runs right to left,
 * whether night mode is on, and how many pixels a dp value covers.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Reads layout direction, night mode and display density from a context. */
public final class UiUtil {

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection()
            == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isDarkMode(Context context) {
        // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark; an
        // undefined mode does not.
        int night = context.getResources().getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    public static float dpToPx(Context context, float dp) {
        // Not rounded: 24 dp at density 2.0 gives 48.0.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
