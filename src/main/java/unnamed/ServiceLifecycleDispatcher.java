/*
 * Turns a service's callbacks into events on a LifecycleRegistry2 tied to the owner given at
 * construction. A service calls the matching method before its own super call, and getLifecycle
 * exposes the registry to observers.
 */
package unnamed;

/**
 * Turns a service's callbacks into lifecycle events, each before the service's own super call.
 */
public class ServiceLifecycleDispatcher {
    public final LifecycleRegistry2 registry;

    public ServiceLifecycleDispatcher(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry2(owner);
    }

    public void onServicePreSuperOnCreate() {
        registry.handleLifecycleEvent(Lifecycle2.Event.ON_CREATE);
    }

    public void onServicePreSuperOnBind() {
        // Binding and starting both report ON_START, so a service that is only bound still counts
        // as started.
        registry.handleLifecycleEvent(Lifecycle2.Event.ON_START);
    }

    public void onServicePreSuperOnStart() {
        registry.handleLifecycleEvent(Lifecycle2.Event.ON_START);
    }

    public void onServicePreSuperOnDestroy() {
        // ON_STOP is reported before ON_DESTROY, so observers see the stop before the end of the
        // lifecycle.
        registry.handleLifecycleEvent(Lifecycle2.Event.ON_STOP);
        registry.handleLifecycleEvent(Lifecycle2.Event.ON_DESTROY);
    }

    public Lifecycle2 getLifecycle() {
        return registry;
    }
}
