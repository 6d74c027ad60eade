/*
 * Retained-component contract yielding the view-model keys and factory pair.
 */
package managers;

import hiltlifecycle.HiltViewModelArgs;

public interface ActivityRetainedLifecycle {

    HiltViewModelArgs createViewModelFactory();
}
