package request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs request tasks off the main thread, numbering them in order. */
public final class RequestDispatcher {

    public final ExecutorService executor;
    public final AtomicInteger sequence = new AtomicInteger();

    public RequestDispatcher(ExecutorService executor) {
        this.executor = executor;
    }
}
