package unnamed;

public final class AppsFlyerConfigModule extends ObserverRegistry {
   public AppsFlyerConfigModule(Class<? extends AppsFlyerConfigurator> appsFlyerConfiguratorClass) {
      super();
      // Fails early on a null class, before any binding is made.
      jBa.checkParameterNotNull(appsFlyerConfiguratorClass, "appsFlyerConfiguratorClass");
      // The configurator and handler are singletons; the manager is bound to its own type without
      // a singleton scope.
      this.createObserver(AppsFlyerConfigurator.class).to(appsFlyerConfiguratorClass).asSingleton();
      this.createObserver(AppsFlyerManager.class).asSelf();
      this.createObserver(AppsFlyerHandler.class).to(DefaultAppsFlyerHandler.class).asSingleton();
   }
}
