/*
 * Builds CloudOptionsActivity instances for a scope: create constructs one and passes it, with the
 * scope, to the members injector. isAvailable and isLazy always report false, and wrap returns the
 * parent scope unchanged.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity;

public final class CloudOptionsActivityProvider implements ServiceBinding<CloudOptionsActivity> {
    
    public Serializer<CloudOptionsActivity> membersInjector = new CloudOptionsActivityInjector();

    @Override
    public CloudOptionsActivity create(ServiceScope scope) {
        wrap(scope);
        CloudOptionsActivity instance = new CloudOptionsActivity();
        membersInjector.onResult(instance, scope);
        return instance;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope parentScope) {
        return parentScope;
    }
}
