package bottomsheet;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Takes over the sheet's own insets handling: the peeking part stays maxSheetSize tall above the
 * bottom system bar.
 */
public final class PeekHeightInsetsListener implements OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final int maxSheetSize;

    public PeekHeightInsetsListener(BottomSheetBehavior behavior, int maxSheetSize) {
        this.behavior = behavior;
        this.maxSheetSize = maxSheetSize;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        behavior.setPeekHeight(maxSheetSize + bottom);
        return insets;
    }
}
