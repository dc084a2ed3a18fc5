package unnamed;

public final class AppsFlyerConfigModule extends ObserverRegistry {
   public AppsFlyerConfigModule(Class<? extends AppsFlyerConfigurator> appsFlyerConfiguratorClass) {
      super();
      // Fails early on a null class, before any binding is made.
      jBa.checkParameterNotNull(appsFlyerConfiguratorClass, "appsFlyerConfiguratorClass");
      // The configurator and the conversion handler are singletons; the attribution backend
      // (AppsFlyerInteractor) is bound to its own type without a singleton scope.
      this.createObserver(AppsFlyerConfigurator.class).to(appsFlyerConfiguratorClass).asSingleton();
      this.createObserver(AppsFlyerInteractor.class).asSelf();
      this.createObserver(ConversionCallback.class).to(ConversionEventInteractor.class).asSingleton();
   }
}
