/*
 * create pulls four dependencies from the given scope, in the order the PromocodeFeatures
 * constructor takes them, and builds a new instance each time.
 */
package unnamed;

/**
 * Builds a new PromocodeFeatures on every create, from four instances in the given scope.
 * isAvailable and isLazy always return false.
 */
public final class PromocodeFeaturesFactory implements ServiceBinding<PromocodeFeatures> {

    @Override
    public PromocodeFeatures create(ServiceScope scope) {
        // wrap returns the scope unchanged, and its result is not used.
        wrap(scope);
        // Each lookup is resolved by the scope; the factory keeps nothing, so instances are shared
        // between calls only when the scope shares them.
        PromocodeInteractor promocodeInteractor = scope.getInstance(PromocodeInteractor.class);
        BillingInteractor billingInteractor = scope.getInstance(BillingInteractor.class);
        DistributionInteractor distributionInteractor = scope.getInstance(DistributionInteractor.class);
        // The configurator comes from the UserPrefs binding, such as the one PremiumFeaturesModule
        // registers.
        UserPrefs configurator = scope.getInstance(UserPrefs.class);
        return new PromocodeFeatures(promocodeInteractor, billingInteractor, distributionInteractor, configurator);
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
