/*
 * Registers the gallery's bindings as soon as it is constructed: the settings object under both
 * its own type and CameraView, then each interface mapped to an implementing class and kept as a
 * singleton in the scope the module is installed in. It also hands the scope name to
 * GalleryScopes; the application argument is only checked for null.
 */
package unnamed;

import android.app.Application;

/**
 * The gallery's module, installed in the scope that it is given by name: the gallery's screens
 * look that scope up (GalleryScopes), which also gives them Context and SchedulerProvider. It binds
 * the host's settings, the sort order over the gallery preferences, the albums and their images
 * from MediaStore, the image check and the card finder's predictions, the file watcher, the
 * analytics tracker, and the card finder (ImagesLoadState), its scan NeuralSearchInteractor.
 */
public final class ScopedApplicationModule extends ObserverRegistry {
    public final String scopeName;

    public ScopedApplicationModule(Application application, ScopeSettings settings, String scopeName) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(scopeName, "scopeName");
        this.scopeName = scopeName;
        // This global call happens when the module is constructed, whether or not it is ever
        // installed.
        GalleryScopes.instance.setText(scopeName);
        createObserver(ScopeSettings.class).toInstance(settings);
        // The same settings instance answers both ScopeSettings and CameraView lookups.
        createObserver(CameraView.class).toInstance(settings);
        createObserver(ImagesLoadState.class).bindTo(NeuralSearchInteractor.class).singletonInScope();
        createObserver(SortStore.class).bindTo(PreferencesSortStore.class).singletonInScope();
        createObserver(SortOrderStore.class).bindTo(SortOrderInteractor.class).singletonInScope();
        createObserver(MediaRepository.class).bindTo(MediaStoreRepository.class).singletonInScope();
        createObserver(ImageEvents.class).bindTo(BucketsProvider.class).singletonInScope();
        createObserver(ImageListRepository.class).bindTo(ImagePager.class).singletonInScope();
        // ImagePredictRepository is bound for two interfaces, each through a binding of its own.
        createObserver(BucketImageRepository.class).bindTo(ImagePredictRepository.class).singletonInScope();
        createObserver(PredictRepository.class).bindTo(ImagePredictRepository.class).singletonInScope();
        createObserver(CheckImageInteractor.class).bindTo(BucketImageRelay.class).singletonInScope();
        createObserver(CacheFileProvider.class).bindTo(ImageFileObserverInteractor.class).singletonInScope();
        // Navigator lookups in this scope get a ScreenTimingTracker.
        createObserver(Navigator.class).bindTo(ScreenTimingTracker.class).singletonInScope();
    }
}
