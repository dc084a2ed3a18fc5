/*
 * Binding for PurchaseStateHolder that reports itself unavailable and not lazy. It leaves scopes
 * unchanged and builds a new holder on every create call, ignoring the scope.
 */
package unnamed;

public final class MsProvider implements ServiceBinding<PurchaseStateHolder> {
    @Override public boolean isAvailable() {
        return false;
    }

    @Override public ServiceScope wrap( ServiceScope scope ) {
        return scope;
    }

    @Override public boolean isLazy() {
        return false;
    }

    @Override public PurchaseStateHolder create( ServiceScope scope ) {
        return new PurchaseStateHolder();
    }

}
