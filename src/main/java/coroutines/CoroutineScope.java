package coroutines;

/**
 * The app's coroutine scope: a kotlinx scope, so a scope the launcher makes can be handed to a
 * suspend lambda and the other way round.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
