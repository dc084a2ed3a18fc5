/*
 * A binding that builds an AppComponentsInitializer from the LifecycleCallback in the given scope.
 * It reports itself as neither available nor lazy.
 */
package unnamed;

public final class ResultMapper7 implements ServiceBinding<AppComponentsInitializer> {
	@Override
	public AppComponentsInitializer create(ServiceScope serviceScope) {
		wrap(serviceScope);
		LifecycleCallback lifecycleCallback = serviceScope.getInstance(LifecycleCallback.class);
		return new AppComponentsInitializer(lifecycleCallback);
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public ServiceScope wrap(ServiceScope obj) {
		return obj;
	}

	@Override
	public boolean isLazy() {
		return false;
	}
}
