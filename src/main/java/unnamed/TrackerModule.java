/*
 * The constructor rejects a null class, then binds ConfigProvider to it as a singleton, so the
 * scope builds that class once and shares the instance.
 */
package unnamed;

/**
 * Binds the analytics tracker's configuration to the given class.
 */
public final class TrackerModule extends ObserverRegistry {
    public TrackerModule(Class<? extends ConfigProvider> configProviderClass) {
        super();
        Intrinsics.checkNotNullParameter(configProviderClass, "configProviderClass");
        createObserver(ConfigProvider.class).to(configProviderClass).singleton();
    }
}
