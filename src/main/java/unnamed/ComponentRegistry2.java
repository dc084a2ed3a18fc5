package unnamed;

public final class ComponentRegistry2 extends cOa {

    public ComponentRegistry2() {
        // A bare l() binds the type to itself; package_(...).b() binds an interface to the
        // implementation named.
        continue_(CoreInteractor.class).l();
        continue_(ContextBoundService.class).l();
        // Requests for FileStorage receive a FileStorageImpl.
        continue_(FileStorage.class).package_(FileStorageImpl.class).b();
        continue_(ResourceManager.class).l();
        continue_(ScanInteractor.class).l();
        continue_(ShareInteractor.class).l();
        continue_(SyncInteractor.class).l();
        continue_(TutorialInteractor.class).l();
        continue_(AnalyticsInteractor.class).package_(AnalyticsTracker2.class).b();
        continue_(ExportRepository.class).package_(ExportRepositoryImpl.class).b();
    }
}
