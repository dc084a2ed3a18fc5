/*
 * Builds a StartupNavigator from the Context, AppVersionLoader, AppComponentsInitializer and
 * OnboardingSettings instances looked up in the given ServiceScope. The binding reports itself as
 * neither available nor lazy, and wrap hands the scope back unchanged.
 */
package unnamed;

import android.content.Context;

public final class ComponentProvider3 implements ServiceBinding<StartupNavigator> {
	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public StartupNavigator create(ServiceScope scope) {
		// wrap returns the same scope, so its result is ignored and every lookup below reads from
		// the scope that was passed in.
		this.wrap(scope);
		Context context = scope.getInstance(Context.class);
		AppVersionLoader versionLoader = scope.getInstance(AppVersionLoader.class);
		AppComponentsInitializer componentsInitializer = scope.getInstance(AppComponentsInitializer.class);
		return new StartupNavigator(context, versionLoader, componentsInitializer, scope.getInstance(OnboardingSettings.class));
	}

	@Override
	public ServiceScope wrap(ServiceScope scope) {
		return scope;
	}

	@Override
	public boolean isLazy() {
		return false;
	}
}
