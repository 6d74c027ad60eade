/*
 * Tests MainActivity with its MetronomeEngine under Robolectric's clock, reusing run, effect and
 * Log from MetronomeEngineTest. Settings go into the "settings" preferences first. play then does
 * the binding setup, opens MainActivity, adds the Log to the engine's listeners and clicks play.
 * run advances time in 50 ms steps. Assertions cover the preference counters on the first launches
 * and play and stop with the beat views, logo pointer, vibrations and audio. They also cover tempo
 * steps by bars or by seconds, and the elapsed time, timer progress and wave for timers in seconds
 * and in bars.
 */
package xyz.zedler.patrick.tack.activity;

import static android.os.Looper.getMainLooper;
import static app.ui.listeners.MetronomeEngineTest.effect;
import static app.ui.listeners.MetronomeEngineTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import app.ui.listeners.MetronomeEngine;
import app.ui.listeners.MetronomeEngineTest.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import xyz.zedler.patrick.tack.service.MetronomeService;
import xyz.zedler.patrick.tack.view.CircleView;
import xyz.zedler.patrick.tack.view.CloverView;

// System.currentTimeMillis follows the test clock only in instrumented classes.
@Config(instrumentedPackages = "app.ui.listeners")
@RunWith(RobolectricTestRunner.class)
public class MainActivityEngineTest {

    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("settings", 0);
    MainActivity main;
    MetronomeEngine engine;
    /**
     * Each test instance builds its own Log, whose constructor adds an audio listener, so audio is
     * counted from the start of the test.
     */
    Log log = new Log();

    /** Does the host's part (the service binding), opens MainActivity and presses play. */
    void play() {
        // Frames come only as the clock moves, so idling never moves it.
        ShadowChoreographer.setPaused(true);
        MetronomeService service = Robolectric.setupService(MetronomeService.class);
        // Registering the bound service before building the activity lets MainActivity connect
        // during setup.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, MetronomeService.class), service.onBind(null));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        engine = main.engine;
        // The Log is added after setup and before the click, so its lines start at "start".
        engine.listeners.add(log);
        main.playButton.performClick();
    }

    @Test
    public void startupBookkeeping() {
        for (int launch = 1; launch <= 5; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            // Every launch stores 5 as last_version. feedback_pop_up_count ends each launch at one
            // more than the launch number, capped at 5: 2 after launch 1, and 5 after launches 4
            // and 5.
            assertEquals(5, prefs.getInt("last_version", 0));
            assertEquals(Math.min(launch + 1, 5), prefs.getInt("feedback_pop_up_count", 0));
        }
    }

    @Test
    public void playAndStop() {
        play();
        // After 100 ms the first, strong beat has played: HEAVY_CLICK, the button reads "Stop",
        // and the first beat view is animating.
        run(engine, 100);
        assertEquals("Stop", main.playButton.getText().toString());
        assertEquals("HEAVY_CLICK", effect());
        CloverView strong = (CloverView) main.beatViews.getChildAt(0);
        assertNotNull(strong.animator);
        run(engine, 250);
        int level = ((Drawable) main.logoAnimator.pointerDrawable).getLevel();
        // A level strictly between 0 and 10000 means the pointer is partway through its turn.
        assertTrue(level > 0 && level < 10000);
        assertNull(strong.animator);
        // By 1100 ms three beats have played, 500 ms apart at tempo 120, and the third beat view
        // is animating.
        run(engine, 750);
        assertEquals("CLICK", effect());
        assertNotNull(((CircleView) main.beatViews.getChildAt(2)).animator);
        assertEquals(List.of("start", "prepare 1.1 strong", "play 1.1 strong",
            "prepare 2.1 normal", "play 2.1 normal", "tick", "prepare 3.1 normal",
            "play 3.1 normal"), log.lines);
        // The first beat's writes sum to 960 + 4 × 4800 + 3840 = 24000 samples, filling the 500 ms
        // up to the next beat at 48000 samples a second.
        assertEquals(List.of("960", "4800s", "4800s", "4800s", "4800s", "3840s"),
            log.audio.subList(0, 6));
        assertEquals(18, log.audio.size());

        main.playButton.performClick();
        run(engine, 1000);
        assertEquals("Play", main.playButton.getText().toString());
        // Stopping adds one line, and a further second of clock adds no audio writes.
        assertEquals(9, log.lines.size());
        assertEquals(18, log.audio.size());
    }

    @Test
    public void tempoChangesByBars() {
        // Steps of 5 every 2 bars, counted from bar 1, increasing since no direction is set.
        prefs.edit().putInt("incremental_amount", 5).putInt("incremental_interval", 2)
            .putInt("incremental_start", 1).apply();
        play();
        // Bar 1 is the start bar and bar 2 is within the interval; bar 3 starts at 6 s.
        run(engine, 5950);
        assertFalse(log.lines.contains("120>125"));
        run(engine, 150);
        assertEquals(125, engine.tempo);
        // By 10300 ms the second step, to 130, has also happened, and the tempo view shows it.
        run(engine, 4200);
        assertTrue(log.lines.containsAll(List.of("120>125", "125>130")));
        assertEquals(130, engine.tempo);
        assertEquals("130", main.tempoController.view.getText().toString());
    }

    @Test
    public void tempoChangesByTime() {
        // Counted in seconds and decreasing: 4500 ms covers two 2-second intervals, taking the
        // tempo from 120 to 115 to 110.
        prefs.edit().putInt("incremental_amount", 5).putInt("incremental_interval", 2)
            .putString("incremental_unit", "seconds").putBoolean("incremental_increase", false)
            .apply();
        play();
        run(engine, 4500);
        assertTrue(log.lines.containsAll(List.of("120>115", "115>110")));
        assertEquals(110, engine.tempo);
        assertEquals("110", main.tempoController.view.getText().toString());
    }

    @Test
    public void elapsedTimeAndTimer() {
        // A 3-unit timer with no unit set; the checks below show it runs in seconds.
        prefs.edit().putInt("timer_duration", 3).apply();
        play();
        run(engine, 1100);
        assertEquals("0:01", main.elapsedView.getText().toString());
        assertTrue(log.lines.containsAll(List.of("tick", "timer")));
        assertFalse(log.lines.contains("stop"));
        // One of three seconds gives level 3333, a third of 10000 rounded down, and a third of the
        // fill.
        assertEquals(3333, main.wavyProgress.getLevel());
        assertEquals(1 / 3F, main.progressFill.progress, 0.001F);
        assertTrue(main.wavyProgress.running);
        // While the timer runs, the wave keeps full amplitude.
        assertEquals(1F, main.wavyProgress.amplitude, 0F);
        // The full timer stops playing; the wave then flattens and stops redrawing.
        run(engine, 2700);
        // At 3800 ms the elapsed view reads 0:03 and the timer has stopped the engine.
        assertEquals("0:03", main.elapsedView.getText().toString());
        assertFalse(engine.playing);
        assertEquals(10000, main.wavyProgress.getLevel());
        assertEquals(1F, main.progressFill.progress, 0F);
        assertFalse(main.wavyProgress.animating);
        assertEquals(0F, main.wavyProgress.amplitude, 0F);
    }

    @Test
    public void timerInBars() {
        // Bars of 2 beats take 1 s at tempo 120.
        prefs.edit().putString("beats", "strong,normal").putString("timer_unit", "bars")
            .putInt("timer_duration", 3).apply();
        play();
        // 1100 ms covers the first bar, a third of the timer.
        run(engine, 1100);
        assertEquals(3333, main.wavyProgress.getLevel());
        assertEquals(1 / 3F, main.progressFill.progress, 0.001F);
        run(engine, 1000);
        // After the second bar the level is 6666, two thirds rounded down.
        assertEquals(6666, main.wavyProgress.getLevel());
        run(engine, 1000);
        assertFalse(engine.playing);
        assertEquals(10000, main.wavyProgress.getLevel());
        assertEquals("Play", main.playButton.getText().toString());
        // Ending by bars logs "pause", and after that the line count stays fixed for another
        // second.
        assertTrue(log.lines.contains("pause"));
        int lines = log.lines.size();
        run(engine, 1000);
        assertEquals(lines, log.lines.size());
    }
}
