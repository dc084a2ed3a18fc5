/*
 * Builds the album list presenter from instances fetched out of the given scope. It takes one
 * named binding for the multiple-choice flag and returns a new presenter on every create call. The
 * scope is handed back unchanged by wrap.
 */
package unnamed;

/**
 * Builds the album list's presenter from its scope; the multiple-choice flag is looked up by the
 * name "allow_multiple_choices", as MultipleChoiceConfig binds it.
 */
public final class BucketsPresenterFactory implements ServiceBinding<BucketsPresenter> {
    @Override
    public BucketsPresenter create(final ServiceScope scope) {
        final SortOrderStore sortOrderStore = scope.getInstance(SortOrderStore.class);
        final ImagesLoadState imagesLoadState = scope.getInstance(ImagesLoadState.class);
        final CacheFileProvider cacheFileProvider = scope.getInstance(CacheFileProvider.class);
        final CheckImageInteractor interactor = scope.getInstance(CheckImageInteractor.class);
        final ImageEvents imageEvents = scope.getInstance(ImageEvents.class);
        final SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
        final Navigator analytics = scope.getInstance(Navigator.class);
        // The flag is fetched by name, so it depends on a binding registered under that exact
        // string.
        final MultipleChoicesFlag allowMultipleChoices = scope.getInstance(MultipleChoicesFlag.class, "allow_multiple_choices");
        // Arguments are passed positionally, so their order must match BucketsPresenter's
        // constructor. The Navigator instance goes in the slot held by the variable named
        // analytics.
        return new BucketsPresenter(sortOrderStore, imagesLoadState, cacheFileProvider, interactor, imageEvents, schedulerProvider, analytics, allowMultipleChoices);
    }

    @Override
    public boolean isAvailable() {
        // This binding reports false for isAvailable.
        return false;
    }

    @Override
    public ServiceScope wrap(final ServiceScope serviceScope) {
        // No child scope is created; create sees the same scope it was given.
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
