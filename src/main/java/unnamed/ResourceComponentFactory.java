package unnamed;

/**
 * Builds a ResourceProvider from the scope's ResourceStore. isAvailable and isLazy both report
 * false.
 */
public final class ResourceComponentFactory implements ComponentFactory<ResourceProvider> {
    @Override
    public ResourceProvider create(Scope scope) {
        scope = wrap(scope);
        return new ResourceProvider(scope.getInstance(ResourceStore.class));
    }

    @Override public boolean isAvailable() {
        return false;
    }

    @Override public Scope wrap(Scope scope) {
        return scope;
    }

    @Override public boolean isLazy() {
        return false;
    }
}
