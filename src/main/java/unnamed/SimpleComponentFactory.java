/*
 * Binding that builds a SimpleComponent with no dependencies. create ignores the scope, and wrap
 * returns the parent scope unchanged.
 */
package unnamed;

public final class SimpleComponentFactory implements ServiceBinding<SimpleComponent> {

    @Override
    public ServiceScope wrap(ServiceScope parentScope) {
        return parentScope;
    }

    @Override
    public SimpleComponent create(ServiceScope parentScope) {
        return new SimpleComponent();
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
