/*
 * Binding that builds a PhotoSaver from the Context found in the given ServiceScope. It reports
 * itself as neither available nor lazy and passes the scope through wrap unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider7 implements ServiceBinding<PhotoSaver> {
	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public PhotoSaver create(ServiceScope scope) {
		this.wrap(scope);
		Context context = scope.getInstance(Context.class);
		return new PhotoSaver(context);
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
