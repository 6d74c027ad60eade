/*
 * A component contract returning the view-model keys and factory pair.
 */
package injectors;

import hiltlifecycle.HiltViewModelArgs;

public interface StoreInjector {

    HiltViewModelArgs createViewModelFactory();
}
