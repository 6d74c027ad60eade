package app.ui.listeners;

/**
 * Callbacks from MetronomeEngine; onAccent gets the tempo before and after an incremental change.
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

    void onAccent(int prev, int next);
}
