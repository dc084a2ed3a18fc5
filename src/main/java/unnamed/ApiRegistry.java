package unnamed;

/**
 * The first two bindings map an interface to an implementation as singletons. The last two use
 * singletonInScope.
 */
public final class ApiRegistry extends ObserverRegistry {
   public ApiRegistry() {
      this.createObserver(ProfileStore.class).to(MigrationPlan.class).singleton();
      this.createObserver(ContactRepository.class).to(ContactRepositoryImpl.class).singleton();
      this.createObserver(ContactImageRepositoryContract.class).to(ContactImageRepository.class).singleton();
      this.createObserver(AppVersionLoader.class).singletonInScope();
      this.createObserver(MigrationRunner.class).singletonInScope();
   }
}
