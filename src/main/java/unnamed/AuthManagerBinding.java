/*
 * Builds an AuthManager from four collaborators looked up in the given ServiceScope. The scope
 * passes through wrap unchanged, and the binding reports itself as neither available nor lazy.
 */
package unnamed;

public final class AuthManagerBinding implements ServiceBinding<AuthManager> {
  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public AuthManager create(ServiceScope serviceScope) {
    // The value wrap returns is discarded; wrap returns its argument, so the lookups below use the
    // caller's scope directly.
    wrap(serviceScope);
    KeyValueStorage keyValueStorage = serviceScope.getInstance(KeyValueStorage.class);
    AuthRepository authRepository = serviceScope.getInstance(AuthRepository.class);
    MappingInteractor mappingInteractor = serviceScope.getInstance(MappingInteractor.class);
    SchedulerProvider schedulerProvider = serviceScope.getInstance(SchedulerProvider.class);

    return new AuthManager(keyValueStorage, authRepository, mappingInteractor, schedulerProvider);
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
