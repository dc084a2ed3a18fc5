package unnamed;

import android.app.Application;

/**
 * Binds the given key class, one instance in the scope named, for the application's context.
 */
public final class ScopedContextModule extends ObserverRegistry {
    public final String scopeName;

    public ScopedContextModule(Application application, String scopeName, Class<?> keyClass) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(scopeName, "scopeName");
        Intrinsics.checkNotNullParameter(keyClass, "keyClass");
        this.scopeName = scopeName;
        createObserver(keyClass).singleton();
    }
}
