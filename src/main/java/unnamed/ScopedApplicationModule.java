package unnamed;

import android.app.Application;

/**
 * Binds the settings of the scope that it is installed in (the scope's name given).
 */
public final class ScopedApplicationModule extends ObserverRegistry {
    public final String scopeName;

    public ScopedApplicationModule(Application application, ScopeSettings settings, String scopeName) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(scopeName, "scopeName");
        this.scopeName = scopeName;
        createObserver(ScopeSettings.class).toInstance(settings);
    }
}
