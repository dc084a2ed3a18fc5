/*
 * Binds EmptyComponent for the service scope: it reports itself unavailable and not lazy, leaves
 * the scope unchanged, and builds a fresh EmptyComponent on each create call.
 */
package unnamed;

public final class EmptyProvider2 implements ServiceBinding<EmptyComponent> {

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final ServiceScope wrap(ServiceScope severityScope) {
        return severityScope;
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final EmptyComponent create(ServiceScope scope) {
        return new EmptyComponent();
    }
}
