/*
 * Opens SplashActivity, which shows a PrivacyPolicyBottomDialog tagged "privacy", and checks how
 * its bottom sheet is styled on a phone-width screen and on a 900 dp wide one. showAndInset must
 * run first. It fills the dialog and sheet fields, makes the content tall, checks the peek height
 * and dispatches system bar insets of 24 top and 48 bottom. expand then moves the sheet to the
 * top, so tests can compare corners and padding before and after.
 */
package bottomsheet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.PaintDrawable;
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
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.WindowUtils;

import xyz.zedler.patrick.tack.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    /**
     * Eight values as x,y pairs for the top-left, top-right, bottom-right and bottom-left corners:
     * 28 on the two top corners, square at the bottom.
     */
    private static final float[] ROUND = {28, 28, 28, 28, 0, 0, 0, 0};
    private PrivacyPolicyBottomDialog dialog;
    private View sheet;

    private void showAndInset() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        dialog = (PrivacyPolicyBottomDialog) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        sheet = dialog.dialog.findViewById(R.id.design_bottom_sheet);
        dialog.getView().setMinimumHeight(2000); // expands to the top
        idle(0);
        // Collapsed, the sheet peeks at half of the maximum sheet size that WindowUtils reports.
        assertEquals(WindowUtils.getMaxSheetSize(dialog.context, false) / 2,
            BottomSheetBehavior.from(sheet).getPeekHeight());
        // Twice: the window redispatches its own (empty) insets after the first.
        for (int i = 0; i < 2; i++) {
            // The top inset of 24 stands for the status bar and the bottom inset of 48 for the
            // navigation bar; the assertions below use both numbers.
            ViewCompat.dispatchApplyWindowInsets(dialog.decorView, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
            idle(0);
        }
    }

    private void expand() {
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // One second of clock lets the sheet settle, after which its top is 0.
        idle(1);
        assertEquals(0, sheet.getTop());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private float[] radii() throws Exception {
        Object shape = ((PaintDrawable) sheet.getBackground()).getShape();
        // mOuterRadii is private, so it is read by reflection; tests read it again after
        // expanding, since the corners depend on whether the sheet touches the top.
        Field radii = shape.getClass().getDeclaredField("mOuterRadii");
        radii.setAccessible(true);
        return (float[]) radii.get(shape);
    }

    @Test
    public void splashPolicySheetIsStyled() throws Exception {
        showAndInset();
        int color = MaterialColors.getColor(dialog.context, R.attr.colorSurfaceContainerLow, 0);
        assertEquals(color, ((PaintDrawable) sheet.getBackground()).getPaint().getColor());
        assertArrayEquals(ROUND, radii(), 0);
        // Phone-wide: no container padding; content clears the scrimmed light nav bar.
        assertEquals(0, dialog.dialog.findViewById(R.id.container).getPaddingTop());
        assertEquals(24 + 48, dialog.getView().getPaddingBottom());
        // Alpha 178 of 255 leaves the surface colour about 70% opaque behind the navigation bar.
        assertEquals(ColorUtils.setAlphaComponent(color, 178),
            dialog.dialog.getWindow().getNavigationBarColor());
        int light = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        assertEquals(light, sheet.getSystemUiVisibility() & light);
        // Under the status bar: square corners, its height as top padding.
        expand();
        // All eight radii are zero once the expanded sheet reaches the status bar.
        assertArrayEquals(new float[8], radii(), 0);
        assertEquals(24, sheet.getPaddingTop());
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    public void wideSheetKeepsCorners() throws Exception {
        showAndInset();
        // At 900 dp wide the container takes the 24 top inset as its own padding, so the expanded
        // sheet keeps round top corners and needs no top padding.
        assertEquals(24, dialog.dialog.findViewById(R.id.container).getPaddingTop());
        expand();
        assertArrayEquals(ROUND, radii(), 0);
        assertEquals(0, sheet.getPaddingTop());
    }
}
