/*
 * Sets its one binding in the constructor: FeatureToggle resolves to the given class as a single
 * shared instance. The class must not be null.
 */
package unnamed;

/**
 * Binds the default feature toggle to the given class.
 */
public final class DefaultsModule extends ObserverRegistry {
    public DefaultsModule(Class<? extends FeatureToggle> featureToggleClass) {
        super();
        Intrinsics.checkNotNullParameter(featureToggleClass, "featureToggleClass");
        createObserver(FeatureToggle.class).to(featureToggleClass).singleton();
    }
}
