/*
 * Robolectric tests of the launch path in SplashActivity. With consent already stored, the splash
 * ad fills its container, and MainActivity opens only after the ad's show time has passed. With an
 * empty app key, the provider stays not ready and the launch goes straight on. A loader with an
 * empty position id still calls its completion once and adds no view.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;
import splash.GdtSplashAdLoader;
import xyz.zedler.patrick.tack.MyApplication;
import xyz.zedler.patrick.tack.activity.MainActivity;
import xyz.zedler.patrick.tack.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    private static SplashActivity launch() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks still queued on the main looper after setup, so work posted during
        // onCreate has happened before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void assertMainStarted(SplashActivity a) {
        assertEquals(MainActivity.class.getName(),
            shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashAdFillsContainerThenOpensMain() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setPolicyAccepted(); // a later launch
        SplashActivity a = launch();
        GdtAdProvider p = ((MyApplication) a.getApplication()).adProvider;
        assertTrue(p.isReady());
        assertEquals(a.appKey, p.appId);
        assertEquals(1, a.binding.adContainer.getChildCount());
        // Nothing has been started yet because the splash waits for the ad to finish.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Advancing the main looper clock by the ad's show duration ends the ad, and its
        // completion opens MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAD.SHOW_MS));
        assertMainStarted(a);
    }

    @Test
    public void emptyAppIdOrFailedAdGoesOn() {
        SplashActivity a = launch(); // first launch: consent not given yet, so no ad
        // Without stored consent the first launch never reaches startSplashAd, so the key is set
        // and the method is called by hand.
        a.appKey = "";
        a.startSplashAd();
        assertFalse(((MyApplication) a.getApplication()).adProvider.isReady());
        assertMainStarted(a);

        // an ad that cannot load (no position id) ends the splash too
        FrameLayout c = a.binding.adContainer;
        int[] done = {0};
        new GdtSplashAdLoader("", true).load(a, c, () -> done[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done[0]);
        assertEquals(0, c.getChildCount());
    }
}
