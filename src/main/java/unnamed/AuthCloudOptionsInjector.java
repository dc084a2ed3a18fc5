/*
 * Builds AuthCloudOptionsActivity instances for a service scope: create constructs the activity,
 * then lets membersInjector fill its members from the scope before returning it.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.activity.auth.AuthCloudOptionsActivity;

public final class AuthCloudOptionsInjector implements ServiceBinding<AuthCloudOptionsActivity> {
    public Serializer<AuthCloudOptionsActivity> membersInjector;

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    public AuthCloudOptionsInjector() {
        super();
        this.membersInjector = new AuthCloudOptionsActivityInjector();
    }

    @Override
    public AuthCloudOptionsActivity create(ServiceScope scope) {
        // wrap returns the scope unchanged here, so this call has no effect on the scope used
        // below.
        wrap(scope);
        AuthCloudOptionsActivity instance = new AuthCloudOptionsActivity();
        this.membersInjector.onResult(instance, scope);
        return instance;
    }
}
