/*
 * Tests MainActivity's dialogs under Robolectric. Before each test a created MetronomeService is
 * registered as the answer to binding, then launch builds the activity and drains the main looper.
 * The exit dialog is checked for three outcomes. The negative button and cancel each clear
 * activity.dialog. The positive button finishes the activity and reaches System.exit, which a
 * temporary SecurityManager catches. The language dialog must store the chosen language and
 * restart MainActivity with its state. The store button must open StoreActivity with its view
 * model injected.
 */
package xyz.zedler.patrick.tack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lvxingetch.metronome.R;
import com.thsseek.shared.subscribe.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.zedler.patrick.tack.service.MetronomeService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDialogsTest {

    @Before
    public void registerService() {
        Application app = RuntimeEnvironment.getApplication();
        MetronomeService service = Robolectric.buildService(MetronomeService.class).create().get();
        // Registration has to come before launch so MainActivity's binding finds the service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, MetronomeService.class), service.onBind(new Intent()));
    }

    private static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Draining the looper runs work posted during setup before the test looks at the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void exitConfirmationRunsExitAndDismissesOrCancels() {
        MainActivity activity = launch(null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The test keeps its own reference to the dialog because activity.dialog is cleared once
        // the dialog closes.
        AlertDialog dialog = (AlertDialog) activity.dialog;
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal callbacks run before the field is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.dialog);
        assertTrue(!dialog.isShowing());

        activity.showExitDialog();
        activity.dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.dialog);

        // The exit action ends the task and then calls System.exit, which is stopped here.
        activity.showExitDialog();
        SecurityManager previous = System.getSecurityManager();
        // This checkPermission allows everything, so only exit is refused and restoring the old
        // manager in finally still works.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check that exit was called with
                // 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ((AlertDialog) activity.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if no exit was attempted; an AssertionError is not a SecurityException,
            // so it fails the test.
            throw new AssertionError("exit not reached");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity was already finishing before exit was reached.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageChoiceRestartsWithState() {
        MainActivity activity = launch(null);
        // A tempo of 90 is set so the restored state can be told apart after the restart.
        activity.engine.tempo = 90;
        activity.findViewById(R.id.language).performClick();
        AlertDialog dialog = (AlertDialog) activity.dialog;
        // Position 1 chooses German, stored as "de".
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", activity.sharedPrefs.getString("language", null));
        assertTrue(activity.shouldRestart);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent carries the saved state as a bundle under "instance_state", which the
        // new activity reads back into restoredState.
        assertNotNull(restart.getBundleExtra("instance_state"));

        MainActivity restarted = launch(restart);
        assertEquals(90, restarted.restoredState.getInt("tempo"));
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void storeOpensInjectedWithItsViewModel() {
        MainActivity activity = launch(null);
        activity.findViewById(R.id.store).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        assertTrue(store.injected);
        assertNotNull(store.payViewModel);
        assertSame(store.payViewModel.getApplication(), RuntimeEnvironment.getApplication());
    }
}
