package intrinsics;

/**
 * Marker values of the coroutine machinery; COROUTINE_SUSPENDED is what a step returns when it
 * has suspended instead of finishing.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
