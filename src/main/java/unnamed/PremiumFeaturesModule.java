/*
 * Registers its single binding inside the constructor, so building the module is enough; the chain
 * is createObserver, then to, then singleton.
 */
package unnamed;

/**
 * Binds the premium configuration (UserPrefs: the app's id, promo counters and dates) of the
 * premium scope to the class given.
 */
public final class PremiumFeaturesModule extends ObserverRegistry {
    public PremiumFeaturesModule(Class<? extends UserPrefs> premiumConfiguratorClass) {
        super();
        Intrinsics.checkNotNullParameter(premiumConfiguratorClass, "premiumConfiguratorClass");
        createObserver(UserPrefs.class).to(premiumConfiguratorClass).singleton();
    }
}
