/*
 * Registers bindings in its constructor: five interfaces are each bound to an implementation class
 * as singletons, and one type is bound to itself with a scoped singleton lifetime.
 */
package unnamed;

public final class BindingsModule extends ObserverRegistry {
   public BindingsModule() {
      this.createObserver(ModuleService.class).toImplementation(ModuleServiceImpl.class).asSingleton();
      this.createObserver(ModuleSingleton.class).asScopedSingleton();
      this.createObserver(ModuleRepository.class).toImplementation(ModuleRepositoryImpl.class).asSingleton();
      this.createObserver(ModuleInteractor.class).toImplementation(ModuleInteractorImpl.class).asSingleton();
      this.createObserver(ModuleProvider.class).toImplementation(ModuleProviderImpl.class).asSingleton();
      this.createObserver(ModuleManager.class).toImplementation(ModuleManagerImpl.class).asSingleton();
   }
}
