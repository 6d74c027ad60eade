package sync;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lock that is held or free; tryLock takes it only when free and never waits.
 */
public class Mutex {
    private final AtomicBoolean locked = new AtomicBoolean();

    public boolean tryLock() {
        return locked.compareAndSet(false, true);
    }

    public void unlock() {
        locked.set(false);
    }
}
