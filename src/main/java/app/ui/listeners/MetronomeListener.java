package app.ui.listeners;

/**
 * Callbacks from MetronomeEngine; onTempoChange gets the tempo before and after an incremental change.
 */
public interface MetronomeListener {

    void onTickPrepare(Tick tick);

    void onTickPlay(Tick tick);

    void onTick();

    void onSync();

    void onReset();

    void onStart();

    void onPause();

    void onFinish();

    void onStop();

    void onTimer();

    void onTempoChange(int prev, int next);
}
