/*
 * Binding that builds an InjectedComponent by constructing it and then running a members injector
 * with the given scope; it reports itself neither available nor lazy.
 */
package unnamed;

public final class RequestPipeline implements ServiceBinding<InjectedComponent> {

    public Serializer<InjectedComponent> delegate = new InjectedComponentMembersInjector();

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public InjectedComponent create(ServiceScope scope) {
        this.wrap(scope);
        InjectedComponent component = new InjectedComponent();
        // Injection runs after construction, so the component's members are filled before it is
        // returned.
        this.delegate.inject(component, scope);
        return component;
    }
}
