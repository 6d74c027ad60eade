/*
 * Checks SleepCoroutine as a coroutine body. Invoking it with a scope returns the Unit value, and
 * a copy made by create hands that result to its completion on resume. A failure result given to
 * invokeSuspend is rethrown as the very exception it wraps.
 */
package app.launch;

import static org.junit.Assert.*;

import coroutines.CoroutineScope;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import result.ResultSupport;
import runtime.UnitResult;

public class SleepCoroutineTest {
    /**
     * The scope only supplies the empty coroutine context.
     */
    private final CoroutineScope scope = () -> EmptyCoroutineContext.INSTANCE;

    @Test
    public void invokeRunsBodyAndReturnsUnit() {
        SleepCoroutine lambda = new SleepCoroutine(2, null);
        assertSame(UnitResult.VALUE, lambda.invoke(scope, null));
        // A resumed copy hands the body's value on to its completion.
        List<Object> done = new ArrayList<>();
        lambda.create(scope, done::add).resumeWith(UnitResult.VALUE);
        assertEquals(List.of(UnitResult.VALUE), done);
    }

    @Test
    public void failureResultIsThrownUnwrapped() {
        IOException failure = new IOException("earlier step");
        try {
            new SleepCoroutine(2, null).invokeSuspend(ResultSupport.failure(failure));
            fail();
        } catch (Throwable thrown) {
            assertSame(failure, thrown);
        }
    }
}
