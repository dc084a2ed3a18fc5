/*
 * Service binding that creates a PoorQualityActivity and fills its members from the given scope.
 * It uses a member injector created with the binding, reports itself as neither lazy nor
 * available, and leaves the scope unchanged.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class PoorQualityActivityInjector implements ServiceBinding<PoorQualityActivity> {
    public Serializer<PoorQualityActivity> injector;

    public PoorQualityActivityInjector() {
        super();
        this.injector = new PoorQualityActivityInjector2();
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public PoorQualityActivity create(ServiceScope serviceScope) {
        wrap(serviceScope);
        PoorQualityActivity activity = new PoorQualityActivity();
        // Members are injected only after construction, so the activity constructor cannot use
        // them.
        this.injector.injectMembers(activity, serviceScope);
        return activity;
    }
}
