/*
 * create wraps the scope, which is an identity step here, then asks it for nine dependencies by
 * class and passes them to AnalyticsTracker2. isAvailable is always true and isLazy always false.
 */
package unnamed;

/**
 * Builds the app's analytics tracker (AnalyticsTracker2) from its backends in the scope; one for
 * the scope, as the class is a singleton.
 */
public final class TrackerFactory implements ServiceBinding<AnalyticsTracker2> {
    @Override
    public AnalyticsTracker2 create(ServiceScope scope) {
        ServiceScope target = wrap(scope);
        // Each getInstance call sits in the place of its constructor parameter, so the order must
        // follow AnalyticsTracker2's constructor, and every one of these types must be bound in
        // the scope.
        return new AnalyticsTracker2(target.getInstance(ToggleControl.class), target.getInstance(TrackingListener.class),
                target.getInstance(AnalyticsLogger.class), target.getInstance(PremiumPurchaseTracker.class),
                target.getInstance(AppsFlyerInteractor.class), target.getInstance(BooleanListener.class),
                target.getInstance(StateListener.class), target.getInstance(FirstItemAddedEventInteractor.class),
                target.getInstance(ConversionEventInteractor.class));
    }

    @Override
    public boolean isAvailable() {
        return true;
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
