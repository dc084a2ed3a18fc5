/*
 * Builds a ResourceProvider from the scope's ResourceStore. wrap returns the scope unchanged, and
 * isAvailable and isLazy both return false.
 */
package unnamed;

public final class ResourceComponentFactory implements ServiceBinding<ResourceProvider> {
    @Override
    public ResourceProvider create(ServiceScope scope) {
        scope = wrap(scope);
        return new ResourceProvider(scope.getInstance(ResourceStore.class));
    }

    @Override public boolean isAvailable() {
        return false;
    }

    @Override public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override public boolean isLazy() {
        return false;
    }
}
