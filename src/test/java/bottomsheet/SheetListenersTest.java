package bottomsheet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Looper;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;
import com.thsseek.shared.ui.dialog.PrivacyPolicyBottomDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.WindowUtils;

import xyz.zedler.patrick.tack.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    private PrivacyPolicyBottomDialog dialog;
    private View sheet;

    private void showAndInset() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (PrivacyPolicyBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("privacy");
        sheet = dialog.dialog.findViewById(R.id.design_bottom_sheet);
        assertEquals(WindowUtils.getMaxSheetSize(dialog.context, false) / 2,
            BottomSheetBehavior.from(sheet).getPeekHeight());
        ViewCompat.dispatchApplyWindowInsets(dialog.decorView, new WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
    }

    private float[] radii() throws Exception {
        Field field = RoundRectShape.class.getDeclaredField("mOuterRadii");
        field.setAccessible(true);
        return (float[]) field.get(((PaintDrawable) sheet.getBackground()).getShape());
    }

    @Test
    public void splashPolicySheetIsStyled() throws Exception {
        showAndInset();
        int color = MaterialColors.getColor(dialog.context, R.attr.colorSurfaceContainerLow, 0);
        assertEquals(color, ((PaintDrawable) sheet.getBackground()).getPaint().getColor());
        assertArrayEquals(new float[] {28, 28, 28, 28, 0, 0, 0, 0}, radii(), 0);
        // A phone-wide sheet: nothing pads the container, the content clears the navigation bar,
        // which gets the scrim and dark icons.
        assertEquals(0, dialog.dialog.findViewById(R.id.container).getPaddingTop());
        assertEquals(24 + 48, dialog.getView().getPaddingBottom());
        assertEquals(ColorUtils.setAlphaComponent(color, 178),
            dialog.dialog.getWindow().getNavigationBarColor());
        assertTrue((sheet.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0);

        // Expanded to the screen top, the sheet slides under the status bar: square corners and
        // the status bar's height as top padding.
        dialog.getView().setMinimumHeight(2000);
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sheet.getTop());
        assertArrayEquals(new float[8], radii(), 0);
        assertEquals(24, sheet.getPaddingTop());
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    public void wideSheetPadsContainerAndKeepsCorners() throws Exception {
        showAndInset();
        assertEquals(24, dialog.dialog.findViewById(R.id.container).getPaddingTop());
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new float[] {28, 28, 28, 28, 0, 0, 0, 0}, radii(), 0);
    }
}
