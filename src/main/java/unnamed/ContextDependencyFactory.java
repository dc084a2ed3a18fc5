package unnamed;

import android.content.Context;

/** Creates a {@link ContextHolder} from the instances of a scope. */
public final class ContextDependencyFactory implements ServiceBinding<ContextHolder> {
	@Override
	public ContextHolder create(ServiceScope scope) {
		// wrap returns the scope unchanged and its result is unused, so this call has no effect.
		wrap(scope);

		// Get dependent instances
		final Context context = scope.getInstance(Context.class);

		// Create the instance and return it;
		return new ContextHolder(context);
	}

	/**
	 * Both flags are fixed: not available and not lazy.
	 */
	@Override
	public boolean isAvailable() {
		return false;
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
