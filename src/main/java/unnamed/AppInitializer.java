/*
 * Sets up dependency injection when the app starts. initialize first installs the scope
 * configuration and the generated factory and provider registries, then builds the root scope.
 * Building the root scope loads the recognition engine, reads the account sign-in links and client
 * id from string resources, and installs the app's modules into ROOT_SCOPE. A premium scope is
 * then opened from the root and given its own modules. The singleton keeps no state of its own:
 * the results live in ScopeManager, the two registries and EngineHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.rtr.Engine;

public final class AppInitializer {
   public static final AppInitializer INSTANCE = new AppInitializer();

   /**
    * The configuration is prepared before it is handed to ScopeManager, and both registries are
    * set before any scope resolves a binding.
    */
   public final void initializeLibraries() {
      ScopeConfiguration configuration = ScopeConfiguration.create();
      configuration.prepare();
      ScopeManager.setConfiguration(configuration);
      // The generated factories and member injectors of the app's classes.
      InjectorRegistry.setFactory(new FactoryRegistry());
      InjectorRegistry2.setProvider(new ProviderRegistry2());
   }

   /**
    * Libraries are configured first because setUpScopes asks ScopeManager for scopes, and those
    * scopes use the configuration installed by initializeLibraries.
    */
   public final void initialize(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      this.initializeLibraries();
      this.setUpScopes(application);
   }

   public final void setUpScopes(Application application) {
      // The engine has to be loaded before EngineModule below reads it from EngineHolder.
      setUpLicense(application);
      ServiceScope rootScope = ScopeManager.getScope("ROOT_SCOPE");
      Engine engine = EngineHolder.INSTANCE.getEngine();
      // Each resource string is checked for null before use, so a missing value fails at this
      // point, with the resource call named, instead of later inside a module.
      String redirectLink = application.getString(R.string.mitavik_account_redirect_link);
      Intrinsics.checkNotNullExpressionValue(redirectLink, "application.getString(R.\u2026yy_account_redirect_link)");
      RedirectLink redirect = new RedirectLink(redirectLink);
      String loginLink = application.getString(R.string.mitavik_account_login_link);
      Intrinsics.checkNotNullExpressionValue(loginLink, "application.getString(R.\u2026abbyy_account_login_link)");
      String signupLink = application.getString(R.string.mitavik_account_signup_link);
      Intrinsics.checkNotNullExpressionValue(signupLink, "application.getString(R.\u2026bbyy_account_signup_link)");
      NavigationLinks authLinks = new NavigationLinks(loginLink, signupLink);
      String clientId = application.getString(R.string.mitavik_account_client_id);
      Intrinsics.checkNotNullExpressionValue(clientId, "application.getString(R.\u2026.mitavik_account_client_id)");
      // The app's modules, under the names that hold them: application, core data, utilities,
      // services, repositories, analytics and attribution configuration, tracking, schedulers,
      // engine, storage, CRM network, interactors, account security and sign-in.
      rootScope.installModules(
              new AppModule(application),
              new PersistenceModule(),
              new BindingsModule(),
              new ComponentRegistry2(),
              new ScopedApplicationModule(application, new ScopeSettings(), "ROOT_SCOPE"),
              new ServiceRegistry2(),
              new ApplicationServicesModule(application),
              new ApiRegistry(),
              new TrackerModule(GlobalTrackerConfig.class),
              new AppsFlyerConfigModule(ConfigKey.class),
              new DefaultsModule(ImplicitDefault.class),
              new AnalyticsConfigurator(AnalyticsKey.class),
              new CryptoRegistryModule(),
              new BindingModule(),
              new ComponentRegistry3(),
              new EngineModule(engine),
              new ModuleRegistry2(),
              new TypeRegistry2(),
              new ModuleRegistry(),
              new ScopedContextModule(application, "ROOT_SCOPE", ContextKey.class),
              new PresentersModule(),
              new SecurityConfigRegistry(AccountKey.class),
              AuthRequestFactory.createAuthRequest(redirect, authLinks, new LoginData(clientId, AuthScope.OfflineAccessScope.INSTANCE), "ROOT_SCOPE"));
      // The premium scope is opened along the path ROOT_SCOPE then PREMIUM_SCOPE after the root's
      // modules are installed, and it receives only the premium bindings.
      ServiceScope premiumScope = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE");
      premiumScope.installModules(new ModuleBindings(), new PremiumFeaturesModule(PremiumManager.class));
   }

   /**
    * Loads the engine into EngineHolder under the given license resource name; setUpScopes relies
    * on this call having run before it reads EngineHolder.
    */
   public final void setUpLicense(Context context) {
      EngineHolder.loadEngine(context, "MCRD-0100-0006-6709-8038-1689.MITAVIK.License");
   }
}
