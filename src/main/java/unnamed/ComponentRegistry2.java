package unnamed;

public final class ComponentRegistry2 extends ObserverRegistry {

    public ComponentRegistry2() {
        // A bare l() binds the type to itself; package_(...).b() binds an interface to the
        // implementation named.
        createObserver(CoreInteractor.class).l();
        createObserver(ContextBoundService.class).l();
        // Requests for FileStorage receive a FileStorageImpl.
        createObserver(FileStorage.class).package_(FileStorageImpl.class).b();
        createObserver(ResourceManager.class).l();
        // The strings by resource id that the sync status, the promo code and the share texts format.
        createObserver(ResourcesRepository.class).package_(ContextStringProvider.class).b();
        createObserver(ScanInteractor.class).l();
        createObserver(ShareInteractor.class).l();
        createObserver(SyncInteractor.class).l();
        createObserver(TutorialInteractor.class).l();
        createObserver(AnalyticsInteractor.class).package_(AnalyticsTracker2.class).b();
        // The Application and the GDPR screens ask for Analytics2, the parent of AnalyticsInteractor:
        // both give the app's one AnalyticsTracker2 (a @Singleton, kept by its class).
        createObserver(Analytics2.class).package_(AnalyticsTracker2.class).b();
        // The consents (analytics, ads) that the trackers, the reminders and the settings read.
        createObserver(ToggleControl.class).package_(GdprPreferences.class).b();
        // The Google Analytics side of the trackers (one presenter: it keeps whether tracking started).
        createObserver(TrackingListener.class).package_(AnalyticsTrackingPresenter.class).b();
        // The purchase history that AnalyticsTracker2's purchase events read (the root's tracker
        // is built here, above PREMIUM_SCOPE, whose ModuleBindings binds the same store).
        createObserver(KeyValueStore.class).package_(PurchaseHistoryStore.class).b();
        createObserver(ExportRepository.class).package_(ExportRepositoryImpl.class).b();
        // This install, as the onboarding check and the sync read it.
        createObserver(ValueProvider.class).package_(InstallInfo.class).b();
        // The cards' images and fields as the migration steps rewrite them.
        createObserver(ContactImageRepositoryContract.class).package_(ContactImageRepository.class).b();
    }
}
