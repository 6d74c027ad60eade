/*
 * Components that return the view-model keys and factory together.
 */
package hiltlifecycle;

public interface ViewModelEntryPoint {

    HiltViewModelArgs createViewModelFactory();
}
