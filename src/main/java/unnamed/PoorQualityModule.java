/*
 * The binding is registered in the constructor: PoorQualityParams resolves to the exact instance
 * passed in.
 */
package unnamed;

/**
 * Binds the alert's params in the bad-quality scope, for its presenter.
 */
public final class PoorQualityModule extends ObserverRegistry {
    public PoorQualityModule(PoorQualityParams params) {
        createObserver(PoorQualityParams.class).toInstance(params);
    }
}
