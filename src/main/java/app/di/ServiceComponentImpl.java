/*
 * A service-scoped component that stores the singleton component and a view-model component so
 * code holding the service component can reach both. It implements several marker interfaces and
 * adds no behaviour of its own.
 */
package app.di;

import components.GeneratedComponent;

import hiltlifecycle.ViewModelFactoryBinding;

import injectors.ServiceInjector;
import injectors.ServiceLifecycle;

public final class ServiceComponentImpl implements ServiceInjector, ServiceLifecycle, ViewModelFactoryBinding, GeneratedComponent {

    public final SingletonComponentImpl singletonImpl;

    public final ViewModelComponentImpl viewModelComponentImpl;

    public ServiceComponentImpl(SingletonComponentImpl singletonImpl,
        ViewModelComponentImpl viewModelComponentImpl) {
        this.singletonImpl = singletonImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
    }
}
