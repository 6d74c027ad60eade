/*
 * Runs a full start of the app under Robolectric with native graphics, so drawing a view gives
 * real pixels. It first registers a created MetronomeService as the answer to binding. It then
 * launches SplashActivity from the package's launch intent, accepts the privacy sheet if one is
 * shown, and advances the clock until the splash has started its next activity. That activity's
 * intent then builds MainActivity. save draws each stage's decor view into a bitmap and writes it
 * as a numbered PNG.
 */
package xyz.zedler.patrick.tack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lvxingetch.metronome.R;
import com.thsseek.shared.ui.dialog.PrivacyPolicyBottomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import xyz.zedler.patrick.tack.activity.MainActivity;
import xyz.zedler.patrick.tack.activity.SplashActivity;
import xyz.zedler.patrick.tack.service.MetronomeService;

/**
 * Starts the app as Android would (README): the host's part only, with a PNG of each screen
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MetronomeService service = Robolectric.buildService(MetronomeService.class).create().get();
        // Without this, binding to MetronomeService would find no service; the binder comes from
        // the service's own onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, MetronomeService.class), service.onBind(new Intent()));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(splash.getWindow().getDecorView(), "1-splash");
        PrivacyPolicyBottomDialog policy =
            (PrivacyPolicyBottomDialog) splash.getSupportFragmentManager().findFragmentByTag("privacy");
        // When no fragment is tagged "privacy", the screenshot and the click are skipped.
        if (policy != null) {
            save(policy.getDialog().getWindow().getDecorView(), "2-privacy-policy");
            policy.getDialog().findViewById(R.id.accept).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(splash.getWindow().getDecorView(), "3-splash-ad");
        // Ten seconds of clock give the splash time to start its next activity, which is read
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
            shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(main.getWindow().getDecorView(), "4-main");
    }

    private static void save(View view, String name) throws Exception {
        // createBitmap throws IllegalArgumentException when the view has zero width or height, so
        // the view must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory when it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
