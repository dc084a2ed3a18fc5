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
        createObserver(ScanInteractor.class).l();
        createObserver(ShareInteractor.class).l();
        createObserver(SyncInteractor.class).l();
        createObserver(TutorialInteractor.class).l();
        createObserver(AnalyticsInteractor.class).package_(AnalyticsTracker2.class).b();
        createObserver(ExportRepository.class).package_(ExportRepositoryImpl.class).b();
    }
}
