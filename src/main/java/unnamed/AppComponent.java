/*
 * Application class that, on creation, publishes itself and its context through static fields and
 * runs the app's initializers. It then pulls services from the root scope to set the analytics
 * user identity, apply the GDPR configuration and switch logging by debug mode. The single
 * Cicerone is built when the class loads, so the navigator holder and router reached through the
 * companion exist before onCreate, but getAppContext works only after onCreate has stored the
 * context.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.arellomobile.mvp.RegisterMoxyReflectorPackages;

@RegisterMoxyReflectorPackages({"com.mitavik.mobile.gdpr", "com.mitavik.mobile.kloudless", "com.mitavik.mobile.gallery"})
public class AppComponent extends BaseApplication {
	// Null until onCreate runs; Companion.getAppContext throws rather than return null before
	// then.
	public static Context appContext;
	/** The running Application, for the screens that attach their navigator through it. */
	public static AppComponent instance;
	public static final Cicerone<ScreenNavigator3> cicerone;

	public static final Companion Companion = new Companion(null);

	public final void initRouter() {
		// Resolves the analytics service from the root scope and sets its user identity; no
		// routing is set up here.
		ScopeManager.getScope("ROOT_SCOPE").<Analytics2>getInstance(Analytics2.class).setUserIdentity();
	}

	public final void configureGdpr() {
		ListItemData gdprConfigurator = ScopeManager.getScope("ROOT_SCOPE").<ListItemData>getInstance(ListItemData.class);
		GdprConfigurator configurator = GdprConfigurator.INSTANCE;
		// Fails with this name if the root scope returned null, before the configurator is
		// applied.
		Intrinsics.checkNotNullExpressionValue(gdprConfigurator, "gdprConfigurator");
		configurator.configure(gdprConfigurator);
	}

	public final void initNavigation() {
		boolean debugMode = ScopeManager.getScope("ROOT_SCOPE").<DebugSettings>getInstance(DebugSettings.class).isDebugMode();
		// Logging is on exactly when the debug settings report debug mode.
		Logger3.setEnabled(debugMode);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The static context and instance are set first, so they are already in place when the
		// initializers below run.
		appContext = (Context) this;
		instance = this;
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		AppSetup.init((Context) this);
		ComponentsInitializer.INSTANCE.initialize();
		AppInitializer.INSTANCE.initialize(this);
		AnalyticsManager.initialize(appContext);
		// The root-scope lookups come last, after every initializer above has run.
		this.configureGdpr();
		this.initRouter();
		this.initNavigation();
	}

	/** The screens' name of the navigator holder: they attach their navigator on resume. */
	public final ResultCallback2 getScreenTracker() {
		return Companion.getNavigatorHolder();
	}

	public static final ResultCallback2 getNavigatorHolder() {
		return Companion.getNavigatorHolder();
	}

	static {
		Cicerone created = Cicerone.create(new ScreenNavigator3());
		Intrinsics.checkNotNullExpressionValue(created, "Cicerone.create(Router())");
		cicerone = created;
	}

	public static final class Companion {
		public Companion() {
		}

		public final Context getAppContext() {
			Context context = appContext;
			if (context == null) {
				Intrinsics.throwUninitializedPropertyAccessException("appContext");
				throw null;
			}

			return context;
		}

		public final ResultCallback2 getNavigatorHolder() {
			ResultCallback2 navigatorHolder = cicerone.getNavigatorHolder();
			Intrinsics.checkNotNullExpressionValue(navigatorHolder, "cicerone.navigatorHolder");
			return navigatorHolder;
		}

		/** The migration and gallery screens' name of the navigator holder. */
		public final ResultCallback2 getCicerone() {
			return getNavigatorHolder();
		}

		public final ScreenNavigator3 getRouter() {
			RequestChain router = cicerone.getRouter();
			Intrinsics.checkNotNullExpressionValue(router, "cicerone.router");
			// The cast relies on the router held by cicerone being the ScreenNavigator3 passed to
			// Cicerone.create in the static block.
			return (ScreenNavigator3) router;
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
