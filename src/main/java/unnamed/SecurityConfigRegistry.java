/*
 * On construction, registers an ItemInfo observer built with the given security configurator
 * class, followed by a PreferencesStore2 observer.
 */
package unnamed;

public final class SecurityConfigRegistry extends ObserverRegistry {
  public SecurityConfigRegistry(Class<? extends ItemInfo> securityConfiguratorClass) {
    super();
    // A null class fails before either observer is created.
    Intrinsics.checkNotNullParameter(securityConfiguratorClass, "securityConfiguratorClass");
    createObserver(ItemInfo.class).withSecurityConfigurator(securityConfiguratorClass).build();
    createObserver(PreferencesStore2.class).register();
  }
}
