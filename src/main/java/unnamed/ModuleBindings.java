/*
 * Registers the module's dependency bindings in its constructor. Each call maps a requested type
 * to an implementation class and picks a lifetime with a trailing singleton() or factory() call.
 */
package unnamed;

public final class ModuleBindings extends ObserverRegistry {
    public ModuleBindings() {
        createObserver(Preparable.class).to(PremiumCongratsFlag.class).singleton();
        createObserver(Stoppable.class).to(SyncPreferencesImpl.class).singleton();
        createObserver(RxService.class).to(CardSyncUseCase.class).singleton();
        // These bindings end in factory() rather than singleton(), as do Resolver, CacheConfig and
        // LifetimeInteractor.
        createObserver(PromoCodeHandler.class).to(PromocodeActivator.class).factory();
        createObserver(Resolver.class).to(PromocodeInteractor2.class).factory();
        createObserver(PurchaseStateProvider.class).to(PurchaseStateHolder.class).singleton();
        createObserver(ItemStore.class).to(PromocodeRepositoryImpl.class).singleton();
        createObserver(KeyValueStore.class).to(PurchaseHistoryStore.class).singleton();
        // PreferenceReader is bound with instance() and no to(...) target.
        createObserver(PreferenceReader.class).instance();
        createObserver(MappingInteractor.class).to(MappingInteractorImpl.class).singleton();
        createObserver(CacheConfig.class).to(CacheConfigImpl.class).factory();
        createObserver(LifetimeInteractor.class).to(LifetimeProductHandler.class).factory();
        createObserver(PromocodeService.class).to(PromocodeInteractor.class).singleton();
        // The attempt counter that PromocodeInteractor keeps (its promocodeAttemptPreferences).
        createObserver(PromoCodeStorageApi.class).to(PromoCodeStorage.class).singleton();
        createObserver(ViewContract.class).to(CheckoutInteractor.class).singleton();
        createObserver(StateHolder.class).to(Repository.class).singleton();
        // Whether the premium period of the scope's UserPrefs grants premium now (Repository's check).
        createObserver(PremiumChecker.class).to(PremiumPeriodChecker.class).singleton();
        // MainComponentHolder.instance is read once, when ModuleBindings is constructed, so that
        // object is the one bound.
        createObserver(MainComponentHolder.class).toInstance(MainComponentHolder.instance);
    }
}
