/*
 * Binding that ignores the scope and returns a new EmptyComponent on every create call. It is
 * neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

public final class EmptyComponentFactory implements ServiceBinding<EmptyComponent> {

    @Override
    public EmptyComponent create(ServiceScope scope) {
        return new EmptyComponent();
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
