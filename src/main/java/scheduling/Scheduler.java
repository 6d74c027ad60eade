package scheduling;

import java.util.concurrent.Executor;

/**
 * Runs background work for the view models' args.
 */
public interface Scheduler extends Executor {
}
