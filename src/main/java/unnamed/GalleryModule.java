package unnamed;

/**
 * The gallery's bindings for its scope: the sort order over the gallery preferences, the albums
 * and their images from MediaStore, the image check, the file watcher and the analytics tracker.
 * The scope's parent gives Context, SchedulerProvider and the host's CameraView; the card finder
 * (ImagesLoadState) is not in the build yet.
 */
public final class GalleryModule extends ObserverRegistry {
    public GalleryModule() {
        createObserver(SortStore.class).bindTo(PreferencesSortStore.class).singletonInScope();
        createObserver(SortOrderStore.class).bindTo(SortOrderInteractor.class).singletonInScope();
        createObserver(MediaRepository.class).bindTo(MediaStoreRepository.class).singletonInScope();
        createObserver(ImageEvents.class).bindTo(BucketsProvider.class).singletonInScope();
        createObserver(ImageListRepository.class).bindTo(ImagePager.class).singletonInScope();
        createObserver(BucketImageRepository.class).bindTo(ImagePredictRepository.class).singletonInScope();
        createObserver(CheckImageInteractor.class).bindTo(BucketImageRelay.class).singletonInScope();
        createObserver(CacheFileProvider.class).bindTo(ImageFileObserverInteractor.class).singletonInScope();
        createObserver(GalleryAnalytics.class).bindTo(ScreenTimingTracker.class).singletonInScope();
    }
}
