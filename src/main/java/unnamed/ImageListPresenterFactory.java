/*
 * Builds a BucketImagesPresenter from a service scope, taking each of its ten collaborators from
 * the scope by type. The bucket parameters and the multiple-choice flag are looked up under the
 * names bucket_params and allow_multiple_choices. wrap returns the scope unchanged, so the call in
 * create leaves the scope as given. isAvailable and isLazy both answer false.
 */
package unnamed;

public final class ImageListPresenterFactory implements ServiceBinding<BucketImagesPresenter> {
    @Override
    public BucketImagesPresenter create(final ServiceScope scope) {
        this.wrap(scope);
        final SortOrderStore sortOrderStore = scope.getInstance(SortOrderStore.class);
        final ImagesLoadState imagesLoadState = scope.getInstance(ImagesLoadState.class);
        final CacheFileProvider cacheFileProvider = scope.getInstance(CacheFileProvider.class);
        final CheckImageInteractor interactor = scope.getInstance(CheckImageInteractor.class);
        final ImageEvents imageEvents = scope.getInstance(ImageEvents.class);
        final ImageListRepository repository = scope.getInstance(ImageListRepository.class);
        final SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
        final Navigator navigator = scope.getInstance(Navigator.class);
        final BucketParams bucketParams = scope.getInstance(BucketParams.class, "bucket_params");
        final MultipleChoicesFlag allowMultipleChoices = scope.getInstance(MultipleChoicesFlag.class, "allow_multiple_choices");
        // Each call builds a new presenter; nothing is cached here.
        return new BucketImagesPresenter(sortOrderStore, imagesLoadState, cacheFileProvider, interactor, imageEvents, repository, schedulerProvider, navigator, bucketParams, allowMultipleChoices);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(final ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
