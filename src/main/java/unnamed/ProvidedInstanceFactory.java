/*
 * Binding that makes a new ProvidedInstance on every create call, ignores the scope, reports
 * itself as neither available nor lazy, and returns scopes unchanged from wrap.
 */
package unnamed;

public final class ProvidedInstanceFactory implements ServiceBinding<ProvidedInstance> {

    /**
     * Same as create; the scope is not used.
     */
    public ProvidedInstance getMarker(ServiceScope scope){
        return create(scope);
    }

    @Override
    public ProvidedInstance create(ServiceScope scope){
        return new ProvidedInstance();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
