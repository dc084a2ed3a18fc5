package unnamed;

import android.app.Application;
import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.rtr.Engine;

/**
 * Process-wide initializer. initializeLibraries must run before setUpScopes, because setUpScopes
 * looks up ROOT_SCOPE through the configuration and registries installed first.
 */
public final class AppInitializer {
   public static final AppInitializer INSTANCE = new AppInitializer();

   public final void initializeLibraries() {
      ScopeConfiguration configuration = ScopeConfiguration.create();
      configuration.prepare();
      ScopeManager.setConfiguration(configuration);
      FactoryRegistryLocator.setRootRegistry(new FactoryRegistry());
      InjectorRegistryLocator.setRootRegistry(new ProviderRegistry2());
   }

   public final void initialize(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      this.initializeLibraries();
      this.setUpScopes(application);
   }

   public final void setUpScopes(Application application) {
      // The engine has to be loaded before module 15 below reads it from EngineHolder.
      setUpLicense(application);
      ServiceScope rootScope = ScopeManager.getScope("ROOT_SCOPE");
      // The array size must equal the number of module slots filled, indexes 0 to 22. A slot left
      // unset would pass a null into installModules.
      ObserverRegistry[] modules = new ObserverRegistry[23];
      modules[0] = new ApplicationModule(application);
      modules[1] = new CoreModule();
      modules[2] = new UtilsModule();
      modules[3] = new ComponentRegistry2();
      ScopeSettings scopeSettings = new ScopeSettings();
      modules[4] = new ScopedApplicationModule(application, scopeSettings, "ROOT_SCOPE");
      modules[5] = new ServicesModule();
      modules[6] = new ApplicationServicesModule(application);
      modules[7] = new RepositoriesModule();
      modules[8] = new TrackerModule(GlobalTrackerConfig.class);
      modules[9] = new ConfigModule(ConfigKey.class);
      modules[10] = new DefaultsModule(ImplicitDefault.class);
      modules[11] = new AnalyticsConfigurator(AnalyticsKey.class);
      modules[12] = new TrackingModule();
      modules[13] = new BindingModule();
      modules[14] = new ComponentRegistry3();
      Engine engine = EngineHolder.INSTANCE.getEngine();
      modules[15] = new EngineModule(engine);
      modules[16] = new StorageModule();
      modules[17] = new NetworkModule();
      modules[18] = new InteractorsModule();
      modules[19] = new ScopedContextModule(application, "ROOT_SCOPE", ContextKey.class);
      modules[20] = new PresentersModule();
      modules[21] = new AccountModule(AccountKey.class);
      String redirectLink = application.getString(R.string.mitavik_account_redirect_link);
      Intrinsics.checkNotNullExpressionValue(redirectLink, "application.getString(R.\u2026yy_account_redirect_link)");
      RedirectLink redirect = new RedirectLink(redirectLink);
      String loginLink = application.getString(R.string.mitavik_account_login_link);
      Intrinsics.checkNotNullExpressionValue(loginLink, "application.getString(R.\u2026abbyy_account_login_link)");
      String signupLink = application.getString(R.string.mitavik_account_signup_link);
      Intrinsics.checkNotNullExpressionValue(signupLink, "application.getString(R.\u2026bbyy_account_signup_link)");
      AuthLinks authLinks = new AuthLinks(loginLink, signupLink);
      String clientId = application.getString(R.string.mitavik_account_client_id);
      Intrinsics.checkNotNullExpressionValue(clientId, "application.getString(R.\u2026.mitavik_account_client_id)");
      ClientType.Default clientType = ClientType.Default.INSTANCE;
      modules[22] = AuthRequestFactory.createAuthRequest(redirect, authLinks, new ClientCredentials(clientId, clientType), "ROOT_SCOPE");
      rootScope.installModules(modules);
      // PREMIUM_SCOPE is opened under ROOT_SCOPE, so it can only be set up after the root modules
      // are installed.
      ServiceScope premiumScope = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE");
      premiumScope.installModules(new PremiumModule(), new PremiumFeaturesModule(PremiumKey.class));
   }

   public final void setUpLicense(Context context) {
      EngineHolder.loadEngine(context, "MCRD-0100-0006-6709-8038-1689.MITAVIK.License");
   }
}
