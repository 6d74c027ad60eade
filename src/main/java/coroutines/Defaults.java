/*
 * Provides one shared scheduler that hands each task to a single cached thread pool.
 */
package coroutines;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import scheduling.Scheduler;

public final class Defaults {

    /**
     * Creates threads on demand and reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** The shared background scheduler. */
    public static final Scheduler SCHEDULER = POOL::execute;
}
