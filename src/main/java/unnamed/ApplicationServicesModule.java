/*
 * Registers the given Application as the instance for the Application key. A null application
 * fails the not-null check before anything is registered.
 */
package unnamed;

import android.app.Application;

/**
 * Binds the application for the services that ask for it by its own type.
 */
public final class ApplicationServicesModule extends ObserverRegistry {
    public ApplicationServicesModule(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        createObserver(Application.class).toInstance(application);
    }
}
