/*
 * Binding that builds a new AllowedCondition on each create call without using the scope. It
 * reports itself as neither lazy nor available.
 */
package unnamed;

public final class HzFactory implements ServiceBinding<AllowedCondition> {

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public AllowedCondition create(ServiceScope scope) {
        return new AllowedCondition();
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
