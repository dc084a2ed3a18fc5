/*
 * A single shared, stateless instance: each invoke looks the service up in the root scope again.
 */
package unnamed;

/**
 * Resolves the card sync from the root scope.
 */
public final class RxServiceProvider implements Function0<RxService> {
    public static final RxServiceProvider INSTANCE = new RxServiceProvider();

    @Override
    public RxService invoke() {
        return ScopeManager.getScope("ROOT_SCOPE").getInstance(RxService.class);
    }
}
