package bottomsheet;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Takes over the sheet's own insets handling: the peeking part stays peekHeight tall above the
 * bottom system bar.
 */
public final class PeekHeightInsetsListener implements OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final int peekHeight;

    public PeekHeightInsetsListener(BottomSheetBehavior behavior, int peekHeight) {
        this.behavior = behavior;
        this.peekHeight = peekHeight;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        behavior.setPeekHeight(peekHeight + bottom);
        return insets;
    }
}
