/*
 * Empty injector for android.app.Application: onResult does nothing, so no field of the
 * application is touched.
 */
package unnamed;

import android.app.Application;

/**
 * The member injector of the Application that opens the root scope, as the scopes see it (android's
 * Application): it has no injected field to set.
 */
public final class AppScopeInjector implements Serializer<Application> {
    @Override
    public void onResult(Application target, ServiceScope scope) {
    }
}
