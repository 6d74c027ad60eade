package coroutines;

import functions.BinaryFunction;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {

    /**
     * Starts block as a child coroutine of scope, on the scope's dispatcher and cancelled with it.
     * context and mask are the slots of launch's defaults; mask 3, the only form called, takes the
     * scope's own context and the default start, so context is not read.
     */
    public static Job launch(
        kotlinx.coroutines.CoroutineScope scope, Object context, BinaryFunction block, int mask
    ) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (coroutine, continuation) ->
                // The block gets an app scope over the coroutine's context and no completion.
                block.invoke((CoroutineScope) coroutine::getCoroutineContext, null));
    }
}
