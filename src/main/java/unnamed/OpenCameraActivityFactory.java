/*
 * Builds an OpenSystemCameraActivity and has its injector fill it from the scope. The binding
 * reports itself as neither lazy nor available.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.activity.OpenSystemCameraActivity;

public final class OpenCameraActivityFactory implements ServiceBinding<OpenSystemCameraActivity> {
	public Serializer<OpenSystemCameraActivity> activityInjector = new OpenSystemCameraActivityInjector();

	@Override
	public boolean isLazy() {
		return false;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public ServiceScope wrap(ServiceScope originScope) {
		return originScope;
	}

	@Override
	public OpenSystemCameraActivity create(ServiceScope scope) {
		// Because wrap returns the scope unchanged, injection uses the caller's own scope.
		ServiceScope injectScope = this.wrap(scope);
		OpenSystemCameraActivity activity = new OpenSystemCameraActivity();
		this.activityInjector.inject(activity, injectScope);
		return activity;
	}
}
