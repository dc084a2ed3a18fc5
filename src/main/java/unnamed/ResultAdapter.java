/*
 * Binding that builds an OAuthRequest from the configurator instance in the given scope. wrap
 * returns the scope unchanged, so the call in create does not affect the lookup.
 */
package unnamed;

public final class ResultAdapter implements ServiceBinding<OAuthRequest> {

    @Override
    public OAuthRequest create(ServiceScope scope) {
        wrap(scope);

        KloudlessConfigurator configurator = scope.getInstance(KloudlessConfigurator.class);
        return new OAuthRequest(configurator);
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }
}
