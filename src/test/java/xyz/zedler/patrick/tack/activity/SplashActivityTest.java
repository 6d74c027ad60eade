/*
 * Robolectric tests of the splash screen, from first launch to the privacy consent dialog and its
 * two buttons. launch builds, creates and resumes the activity, then drains the main looper.
 * policyDialog finds the consent dialog by its "privacy" tag. Acceptance is checked three ways:
 * the "policy_accepted" flag in the "settings" preferences, the analytics grant, and a start of
 * MainActivity.
 */
package xyz.zedler.patrick.tack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lvxingetch.metronome.R;
import com.thsseek.shared.ui.dialog.PrivacyPolicyBottomDialog;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs tasks the activity posted during setup, so the dialog is attached before any test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PrivacyPolicyBottomDialog policyDialog(SplashActivity activity) {
        // Yields null when no fragment has this tag, which the decline and second-launch checks
        // rely on.
        return (PrivacyPolicyBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("privacy");
    }

    @Test
    public void launchInjectsAppKeyAndBindsSplashLayout() {
        SplashActivity activity = launch();
        assertTrue(activity.injected);
        // The key must equal the gdt_app_id string resource as read through the activity itself.
        assertEquals(activity.getString(R.string.gdt_app_id), activity.appKey);
        assertNotNull(activity.binding.adContainer);
        assertEquals(R.id.random_mark, activity.binding.randomMark.getId());
        assertTrue(activity.findViewById(R.id.ad_container) != null);
    }

    @Test
    public void acceptRecordsConsentAndGoesOnToMain() {
        // The grant is a static field that outlives a single activity, so it is cleared first to
        // prove this accept sets it.
        UMConfigure.policyGranted = null;
        SplashActivity activity = launch();
        PrivacyPolicyBottomDialog dialog = policyDialog(activity);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.accept).performClick();
        // Moves the paused clock forward ten seconds, so delayed tasks queued after the click have
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(RuntimeEnvironment.getApplication()
            .getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("policy_accepted", false));
        assertEquals(Boolean.TRUE, UMConfigure.policyGranted);
        assertEquals(MainActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second launch asks no more.
        assertNull(policyDialog(launch()));
    }

    @Test
    public void acceptAfterRecreateGoesOnToMain() {
        ActivityController<SplashActivity> controller =
            Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation replaces the instance, and the dialog found on the new one must still drive
        // acceptance.
        SplashActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        policyDialog(activity).getDialog().findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(RuntimeEnvironment.getApplication()
            .getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("policy_accepted", false));
        assertEquals(MainActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        SplashActivity activity = launch();
        policyDialog(activity).getDialog().findViewById(R.id.decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // After decline the dialog is gone, not merely hidden.
        assertNull(policyDialog(activity));
        assertFalse(RuntimeEnvironment.getApplication()
            .getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("policy_accepted", false));
    }
}
