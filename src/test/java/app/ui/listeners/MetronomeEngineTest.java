/*
 * Tests drive a MetronomeEngine under Robolectric's paused clock and compare what it reports
 * against expected lists. Settings are written to the "settings" preferences before the engine is
 * built. A Log is then added to its listeners and start is called. run advances time while Log
 * gathers callback lines and, through a ShadowAudioTrack data listener, the size of every audio
 * write. effect reads the vibration ShadowVibrator recorded, so tests reset ShadowVibrator before
 * each window they check. The activity tests reuse Log and the static helpers.
 */
package app.ui.listeners;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowVibrator;

// System.currentTimeMillis follows the test clock only in instrumented classes.
@Config(instrumentedPackages = "app.ui.listeners")
@RunWith(RobolectricTestRunner.class)
public class MetronomeEngineTest {

    /** Every callback as a line; audio writes as sample counts, "s" marking silent ones. */
    public static final class Log implements MetronomeListener {
        public final List<String> lines = new ArrayList<>();
        public final List<String> audio = new ArrayList<>();

        public Log() {
            // The callback ignores which track wrote, so every write reaching the shadow lands in
            // audio.
            ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
                boolean silent = true;
                for (byte b : data) {
                    // silent stays true only while every byte is zero, so one nonzero byte marks
                    // the write as sound; an empty write counts as silent.
                    silent &= b == 0;
                }
                // Four bytes count as one sample: a 3840-byte write logs as "960", and a zeroed
                // 19200-byte write logs as "4800s".
                audio.add(data.length / 4 + (silent ? "s" : ""));
            });
        }

        public void onTickPrepare(Tick t) { lines.add("prepare " + t.beat + "." + t.sub + " " + t.type); }
        public void onTickPlay(Tick t) { lines.add("play " + t.beat + "." + t.sub + " " + t.type); }
        public void onTick() { lines.add("tick"); }
        public void onSync() { lines.add("sync"); }
        public void onReset() { lines.add("reset"); }
        public void onStart() { lines.add("start"); }
        public void onPause() { lines.add("pause"); }
        public void onFinish() { lines.add("finish"); }
        public void onStop() { lines.add("stop"); }
        public void onTimer() { lines.add("timer"); }
        public void onTempoChange(int prev, int next) { lines.add(prev + ">" + next); }
    }

    /** The last vibration, such as "HEAVY_CLICK", or "" for none. */
    public static String effect() {
        return Effects.last();
    }

    /**
     * Subclassing ShadowVibrator gives this static method access to vibrationEffectSegments.
     */
    static final class Effects extends ShadowVibrator {
        static String last() {
            // The greedy ".*" before "effect=" makes the first alternative capture the word after
            // the last "effect=" in the recorded segments; with no such text the second
            // alternative consumes everything and $1 is empty, giving "".
            return vibrationEffectSegments.toString().replaceAll(".*effect=(\\w+).*|.*", "$1");
        }
    }

    /**
     * Moves the clock on in 50 ms steps, each after the tick thread has caught up. The tick thread
     * also wakes by itself, so checks keep clear of the times when ticks are due.
     */
    public static void run(MetronomeEngine engine, long ms) {
        // Time is rounded up to whole 50 ms steps: 100 gives two steps, 120 gives three, and 0
        // gives none.
        for (long t = 0; t < ms; t += 50) {
            // The tick looper is drained first so work it has queued or posted is in place before
            // the main clock moves 50 ms.
            shadowOf(engine.tickHandler.getLooper()).idle();
            shadowOf(getMainLooper()).idleFor(50, MILLISECONDS);
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @Test
    public void subdivisionTypesAndHaptics() {
        // Two beats, strong then muted, each split into a normal first subdivision and a "sub"
        // second one, as the expected lines below show.
        prefs().edit().putString("beats", "strong,muted").putString("subdivisions", "normal,sub")
            .apply();
        MetronomeEngine engine = new MetronomeEngine(RuntimeEnvironment.getApplication());
        Log log = new Log();
        engine.listeners.add(log);
        engine.start();
        List<String> effects = new ArrayList<>();
        // The first 100 ms window takes the first tick, and each later 250 ms window takes one
        // more subdivision; ShadowVibrator.reset clears the record so effect reports only that
        // window.
        for (int i = 0; i < 4; i++) {
            ShadowVibrator.reset();
            run(engine, i == 0 ? 100 : 250);
            effects.add(effect());
        }
        assertEquals(List.of("start", "prepare 1.1 strong", "play 1.1 strong",
            "prepare 1.2 sub", "play 1.2 sub", "prepare 2.1 muted", "play 2.1 muted",
            "prepare 2.2 sub", "play 2.2 sub"), log.lines);
        // Strong beats give HEAVY_CLICK, subdivisions give TICK, and the muted beat gives no
        // vibration. Its audio below is silence only: 4800 + 4800 + 2400 = 12000 samples. 12000
        // samples for a 250 ms subdivision means 48000 a second.
        assertEquals(List.of("HEAVY_CLICK", "TICK", "", "TICK"), effects);
        // 12000 samples a tick: the tone, then up to 100 ms of silence a write
        assertEquals(List.of("960", "4800s", "4800s", "1440s", "960", "4800s", "4800s", "1440s",
            "4800s", "4800s", "2400s", "960", "4800s", "4800s", "1440s"), log.audio);
        engine.destroy();
    }

    @Test
    public void mutedPatternIsSilentWithoutHaptics() {
        // Muting and switching haptics off leaves the default pattern, strong then normal, with
        // one subdivision each, as the lines show.
        prefs().edit().putBoolean("muted", true).putBoolean("haptic_feedback", false).apply();
        MetronomeEngine engine = new MetronomeEngine(RuntimeEnvironment.getApplication());
        Log log = new Log();
        engine.listeners.add(log);
        engine.start();
        run(engine, 600);
        assertEquals(List.of("start", "prepare 1.1 strong", "play 1.1 strong",
            "prepare 2.1 normal", "play 2.1 normal"), log.lines);
        // Every write is 4800 zeroed samples, so no tone is written for either beat.
        assertEquals(List.of("4800s", "4800s", "4800s", "4800s", "4800s", "4800s", "4800s",
            "4800s", "4800s", "4800s"), log.audio);
        assertEquals("", effect());
        engine.destroy();
    }
}
