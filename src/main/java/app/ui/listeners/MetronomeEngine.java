package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.di.DefaultBeats;

import java.util.HashSet;

import json.HapticFeedback;

/**
 * Plays the ticks on a background thread and reports them to the listeners on the main thread.
 * The settings are read once from the app's "settings" preferences.
 */
public final class MetronomeEngine {

    public final HandlerThread tickThread = new HandlerThread("metronome");
    public final Handler tickHandler;
    // Listeners touch views, so their callbacks and the once-a-second steps run on the main
    // thread; each handler is its own, so stop() can clear them one by one.
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public final Handler elapsedHandler = new Handler(Looper.getMainLooper());
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Handler incrementalHandler = new Handler(Looper.getMainLooper());
    public final AudioEngine audioEngine = new AudioEngine();
    public final HashSet<MetronomeListener> listeners = new HashSet<>();
    public final HapticFeedback hapticFeedback;
    public final String[] beats;
    /** One entry per tick of a beat; the first tick takes the beat's type instead. */
    public final String[] subdivisions;
    public final boolean vibrateBeats;
    public final boolean vibrateAlways;
    /** Delay in ms between writing a tick and telling the listeners about it. */
    public final int latency;
    public final int incrementalAmount;
    public final boolean incrementalIncrease;
    public final int incrementalInterval;
    public final int incrementalStart;
    /** "bars", "seconds" or "minutes"; the same for timerUnit. */
    public final String incrementalUnit;
    /** 0 turns the timer off. */
    public final int timerDuration;
    public final String timerUnit;
    // Written on the main thread and read by the tick thread.
    public volatile int tempo;
    public volatile boolean playing;
    public long tickIndex;
    /** Whole bars played since start(), as the first tick of each bar reaches MainActivity. */
    public long barsPlayed;
    public long elapsedTime;
    public long elapsedStartTime;
    public long elapsedPrevious;

    public MetronomeEngine(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        tempo = prefs.getInt("tempo", 120);
        beats = prefs.getString("beats", DefaultBeats.DEFAULT_BEATS).split(",");
        subdivisions = prefs.getString("subdivisions", "normal").split(",");
        audioEngine.muted = prefs.getBoolean("muted", false);
        // The same preference as MainActivity.isHapticFeedbackEnabled
        vibrateBeats = prefs.getBoolean("haptic_feedback", true);
        vibrateAlways = prefs.getBoolean("vibrate_always", false);
        latency = prefs.getInt("latency", 0);
        incrementalAmount = prefs.getInt("incremental_amount", 0);
        incrementalIncrease = prefs.getBoolean("incremental_increase", true);
        incrementalInterval = prefs.getInt("incremental_interval", 1);
        incrementalStart = prefs.getInt("incremental_start", 0);
        incrementalUnit = prefs.getString("incremental_unit", "bars");
        timerDuration = prefs.getInt("timer_duration", 0);
        timerUnit = prefs.getString("timer_unit", "seconds");
        hapticFeedback = new HapticFeedback(context);
        tickThread.start();
        tickHandler = new Handler(tickThread.getLooper());
    }

    /** Milliseconds per beat. */
    public long getInterval() {
        return 60000 / tempo;
    }

    public int getSubdivisionsCount() {
        return subdivisions.length;
    }

    public static long unitMillis(String unit) {
        return unit.equals("minutes") ? 60000 : 1000;
    }

    /** Fraction of the timer that has run since start(), at most 1. */
    public float getTimerProgress() {
        if (timerUnit.equals("bars")) {
            return Math.min(1.0F, barsPlayed / (float) timerDuration);
        }
        long duration = timerDuration * unitMillis(timerUnit);
        return Math.min(1.0F, (System.currentTimeMillis() - elapsedStartTime) / (float) duration);
    }

    /** Starts from the first tick of a bar; the elapsed time goes on from where it stopped. */
    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        tickIndex = 0;
        barsPlayed = 0;
        elapsedStartTime = System.currentTimeMillis();
        elapsedPrevious = elapsedTime;
        audioEngine.play();
        tickHandler.post(new MetronomeTickRunnable(this, 0));
        elapsedHandler.postDelayed(new MetronomeTickRunnable(this, 1), 1000);
        if (timerDuration > 0) {
            timerHandler.postDelayed(new MetronomeTickRunnable(this, 2), 1000);
        }
        // Changes counted in bars happen in the tick runnable; timed ones run on their own.
        if (incrementalAmount > 0 && !incrementalUnit.equals("bars")) {
            long delay = incrementalInterval * unitMillis(incrementalUnit);
            incrementalHandler.postDelayed(
                new IncrementalTempoTask(this, delay),
                incrementalStart * unitMillis(incrementalUnit) + delay);
        }
        for (MetronomeListener listener : listeners) {
            listener.onStart();
        }
    }

    /** Removes the ticks and steps; the elapsed time is kept, so this is reported as onPause. */
    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        tickHandler.removeCallbacksAndMessages(null);
        callbackHandler.removeCallbacksAndMessages(null);
        elapsedHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        incrementalHandler.removeCallbacksAndMessages(null);
        elapsedTime = System.currentTimeMillis() - elapsedStartTime + elapsedPrevious;
        audioEngine.stop();
        for (MetronomeListener listener : listeners) {
            listener.onPause();
        }
    }

    /** Stops playing and frees the thread and the audio track; the engine is unusable after. */
    public void destroy() {
        stop();
        tickThread.quitSafely();
        audioEngine.track.release();
    }
}
