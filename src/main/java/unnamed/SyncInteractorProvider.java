/*
 * A stateless singleton that looks up ItemRepository2 in the scope named ROOT_SCOPE on every call
 * instead of caching it.
 */
package unnamed;

/**
 * Resolves the sync state holder from the root scope.
 */
public final class SyncInteractorProvider implements Function0<ItemRepository2> {
    public static final SyncInteractorProvider INSTANCE = new SyncInteractorProvider();

    @Override
    public ItemRepository2 invoke() {
        return ScopeManager.getScope("ROOT_SCOPE").getInstance(ItemRepository2.class);
    }
}
