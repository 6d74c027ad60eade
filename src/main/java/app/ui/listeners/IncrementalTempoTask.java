/*
 * Repeating task that reports one step of incremental tempo change to each listener of the engine
 * on every run.
 */
package app.ui.listeners;

public final class IncrementalTempoTask implements Runnable {

    public final MetronomeEngine owner;
    public final long delay;

    public IncrementalTempoTask(MetronomeEngine owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        // Reposting comes first, so the task repeats every delay ms until it is removed from
        // incrementalHandler.
        owner.incrementalHandler.postDelayed(this, delay);

        // owner.tempo is not changed here. For example, tempo 120 with amount 5 and a decrease
        // gives onTempoChange(120, 115).
        int diff = owner.incrementalAmount * (owner.incrementalIncrease ? 1 : -1);
        int prev = owner.tempo;
        int next = owner.tempo + diff;

        for (MetronomeListener listener : owner.listeners) {
            listener.onTempoChange(prev, next);
        }
    }
}
