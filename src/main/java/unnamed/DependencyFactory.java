package unnamed;

/** Creates a {@link SignInPresenter} from the instances of a scope. */
public final class DependencyFactory implements ServiceBinding<SignInPresenter> {
	@Override
	public SignInPresenter create(ServiceScope scope) {
		// wrap returns the scope unchanged and its result is unused.
		wrap(scope);
		
		// All three dependencies come from the given scope, in this order, before the presenter is
		// built.
		final KeyValueStorage storage = scope.getInstance(KeyValueStorage.class);
		final SchedulerProvider schedulerProvider = scope
				.getInstance(SchedulerProvider.class);
		final NetworkStatus networkStatus = scope
				.getInstance(NetworkStatus.class);
		
		// Create the presenter and return it;
		return new SignInPresenter(storage,schedulerProvider,networkStatus);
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
