/*
 * Factory that builds a new PremiumPurchaseTracker on each createInstance call, resolving its
 * tracking listener, AppsFlyer interactor and key-value store from the given scope.
 */
package unnamed;

public final class ServiceBeanFactory implements Factory<PremiumPurchaseTracker> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public PremiumPurchaseTracker createInstance(Scope scope) {
        getTargetScope(scope);
        // The three lookups are passed in the constructor's argument order.
        TrackingListener instance = scope.getInstance(TrackingListener.class);
        AppsFlyerInteractor instance2 = scope.getInstance(AppsFlyerInteractor.class);
        KeyValueStore keyValueStore = scope.getInstance(KeyValueStore.class);
        return new PremiumPurchaseTracker(instance, instance2, keyValueStore);
    }
}
