/*
 * Binding that builds a SaveModeFilter from the scope's Switchable instance. It reports itself as
 * neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

public final class ResultAdapter2 implements ServiceBinding<SaveModeFilter> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public SaveModeFilter create(ServiceScope scope) {
        this.wrap(scope);
        return new SaveModeFilter((Switchable)scope.getInstance(Switchable.class));
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
