package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of one album: a MediaStore bucket (with the album spinner) or the card finder's
 * sorted album. Like BucketsPresenter it folds reducers into the view state once the storage
 * permission is granted.
 */
@InjectViewState
public final class BucketImagesPresenter extends MvpPresenter<ScenarioView> {
    public final SortOrderStore sortOrderInteractor;
    public final ImagesLoadState neuralNetworkInteractor;
    public final CacheFileProvider imageFileObserverInteractor;
    public final CheckImageInteractor checkImageInteractor;
    public final ImageEvents bucketsInteractor;
    public final ImageListRepository bucketImagesInteractor;
    public final SchedulerProvider schedulers;
    public final GalleryAnalytics analyticsInteractor;
    public final BucketParams bucketParams;
    public final MultipleChoicesFlag allowMultipleChoices;
    public final PublishRelay<PermissionState> runtimePermissionsRelay = PublishRelay.create();
    public final PublishRelay<Long> bucketRelay = PublishRelay.create();
    public final PublishRelay<Unit> unitRelay = PublishRelay.create();
    public final LifecycleBus disposables = new LifecycleBus();

    public BucketImagesPresenter(SortOrderStore sortOrderInteractor, ImagesLoadState neuralNetworkInteractor, CacheFileProvider imageFileObserverInteractor, CheckImageInteractor checkImageInteractor, ImageEvents bucketsInteractor, ImageListRepository bucketImagesInteractor, SchedulerProvider schedulers, GalleryAnalytics analyticsInteractor, BucketParams bucketParams, MultipleChoicesFlag allowMultipleChoices) {
        Intrinsics.checkParameterIsNotNull(bucketParams, "bucketParams");
        this.sortOrderInteractor = sortOrderInteractor;
        this.neuralNetworkInteractor = neuralNetworkInteractor;
        this.imageFileObserverInteractor = imageFileObserverInteractor;
        this.checkImageInteractor = checkImageInteractor;
        this.bucketsInteractor = bucketsInteractor;
        this.bucketImagesInteractor = bucketImagesInteractor;
        this.schedulers = schedulers;
        this.analyticsInteractor = analyticsInteractor;
        this.bucketParams = bucketParams;
        this.allowMultipleChoices = allowMultipleChoices;
    }

    public final boolean isSortedAlbum() {
        return bucketParams instanceof BucketParams.SortedAlbum;
    }

    public final void setPermissionState(PermissionState permissionState) {
        Intrinsics.checkParameterIsNotNull(permissionState, "permissionState");
        runtimePermissionsRelay.accept(permissionState);
    }

    public final void setSortOrder(SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        sortOrderInteractor.setSortOrder(sortOrder);
        analyticsInteractor.onSortOrderChanged(sortOrder);
    }

    public final void selectBucket(long bucketId) {
        unitRelay.accept(Unit.INSTANCE);
        bucketRelay.accept(bucketId);
    }

    public final void onActionModeDestroyed() {
        unitRelay.accept(Unit.INSTANCE);
    }

    public final void checkImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "bucketImage");
        checkImageInteractor.submitImage(bucketImage);
    }

    /**
     * The sorted album's finder runs only while the grid is shown.
     */
    public final void onResume() {
        if (isSortedAlbum()) {
            neuralNetworkInteractor.submit(new ImagesLoadState.NeuralNetworkEvent.Request(true));
        }
    }

    public final void onPause() {
        if (isSortedAlbum()) {
            neuralNetworkInteractor.submit(new ImagesLoadState.NeuralNetworkEvent.Request(false));
        }
    }

    public final Function1<BucketImagesViewState, BucketImagesViewState> onBucketImageClick(BucketImage bucketImage) {
        return new ToggleImageReducer(bucketImage);
    }

    /**
     * A first page replaces the grid, a later one is appended; a placeholder row stays at the end
     * while more pages are due.
     */
    public final Function1<BucketImagesViewState, BucketImagesViewState> onBucketImagesChanged(final ImageListRepository.Event event) {
        return new Function1<BucketImagesViewState, BucketImagesViewState>() {
            @Override
            public BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
                List<BucketImagesViewState.ViewItem> items = new ArrayList<>();
                if (!event.isFirstPage()) {
                    for (BucketImagesViewState.ViewItem item : previousViewState.getItems()) {
                        if (!(item instanceof BucketImagesViewState.ViewItem.Placeholder)) {
                            items.add(item);
                        }
                    }
                }
                for (BucketImage image : event.getImages()) {
                    items.add(new BucketImagesViewState.ViewItem.ImageItem(image));
                }
                if (!event.isLastPage()) {
                    items.add(BucketImagesViewState.ViewItem.Placeholder.INSTANCE);
                }
                // Mask 127 keeps the title, spinner, bucket, menu, order and permission fields.
                return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, false, null, null, false, null, null, null, items, items.isEmpty(), 127 | 128, null);
            }
        };
    }

    public final Function1<BucketImagesViewState, BucketImagesViewState> onBucketsChanged(final ImageEvents.FileChangeEvent event) {
        return new Function1<BucketImagesViewState, BucketImagesViewState>() {
            @Override
            public BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
                List<BucketImagesViewState.SpinnerItem> spinnerItems = new ArrayList<>();
                spinnerItems.add(BucketImagesViewState.SpinnerItem.AllBuckets.INSTANCE);
                for (Bucket bucket : event.getBuckets()) {
                    spinnerItems.add(new BucketImagesViewState.SpinnerItem.BucketItem(bucket));
                }
                // Mask 1001 keeps all but the spinner, its items and the sort menu.
                return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, true, spinnerItems, null, event.getBuckets().size() > 1, null, null, null, null, false, 1001, null);
            }
        };
    }

    /**
     * The sorted album shows what the card finder has found, under its title.
     */
    public final Function1<BucketImagesViewState, BucketImagesViewState> onNeuralNetworkStateChanged(final ImagesLoadState.LoadState state) {
        return new Function1<BucketImagesViewState, BucketImagesViewState>() {
            @Override
            public BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
                List<BucketImagesViewState.ViewItem> items = new ArrayList<>();
                items.add(BucketImagesViewState.ViewItem.Header.INSTANCE);
                for (BucketImage image : state.getImages()) {
                    items.add(new BucketImagesViewState.ViewItem.ImageItem(image));
                }
                if (state.isScanning() || state.getHasMore()) {
                    items.add(BucketImagesViewState.ViewItem.Placeholder.INSTANCE);
                }
                boolean empty = state.isLoaded() && !state.isScanning() && state.getImages().isEmpty();
                // Mask 232 keeps the bucket, order, permission and choice fields.
                return BucketImagesViewState.copyWithDefaults$default(previousViewState, true, false, Collections2.emptyList(), null, false, null, null, null, items, empty, 232, null);
            }
        };
    }

    public final Observable<Function1<BucketImagesViewState, BucketImagesViewState>> contentStates() {
        Observable<SortOrder> sortOrder = sortOrderInteractor.observeSortOrder().observeOn(schedulers.computation()).replay(1).refCount();
        List<Observable<Function1<BucketImagesViewState, BucketImagesViewState>>> sources = new ArrayList<>();
        sources.add(sortOrder.map(order -> (Function1<BucketImagesViewState, BucketImagesViewState>) new SortOrderReducer(order)));
        if (bucketParams instanceof BucketParams.UserAlbum) {
            long bucketId = ((BucketParams.UserAlbum) bucketParams).getBucketId();
            Observable<Long> bucket = bucketRelay.startWith(bucketId).distinctUntilChanged().replay(1).refCount();
            sources.add(bucket.map(id -> (Function1<BucketImagesViewState, BucketImagesViewState>) new SetPageReducer(id)));
            sources.add(sortOrder.distinctUntilChanged().switchMap(order -> bucketsInteractor.observeBuckets(order)).map(this::onBucketsChanged));
            sources.add(Observable.combineLatest(bucket, sortOrder.distinctUntilChanged(), (id, order) -> bucketImagesInteractor.observePage(id, order))
                    .switchMap(page -> page).map(this::onBucketImagesChanged));
        } else {
            sources.add(neuralNetworkInteractor.observeState().map(this::onNeuralNetworkStateChanged));
        }
        Observable<CheckImageInteractor.CheckResult> results = checkImageInteractor.observeResults().replay(1).refCount();
        sources.add(results.ofType(CheckImageInteractor.CheckResult.Success.class).map(success -> onBucketImageClick(success.getImage())));
        sources.add(results.ofType(CheckImageInteractor.CheckResult.Failure.class).observeOn(schedulers.mainThread())
                .doOnNext(failure -> getViewState().showError(failure.getImage(), failure.getThrowable()))
                .flatMap(failure -> Observable.<Function1<BucketImagesViewState, BucketImagesViewState>>empty()));
        sources.add(unitRelay.map(unit -> (Function1<BucketImagesViewState, BucketImagesViewState>) new ViewStateReducer()));
        Observable<File> removedFiles = Observable.mergeArray(imageFileObserverInteractor.getPrimaryFile(), imageFileObserverInteractor.getFallbackFile());
        sources.add(removedFiles.map(file -> (Function1<BucketImagesViewState, BucketImagesViewState>) new FileFilterReducer(file)));
        return Observable.mergeArray(sources.toArray(new Observable[0]));
    }

    public final Observable<Function1<BucketImagesViewState, BucketImagesViewState>> permissionStates(PermissionState permissionState) {
        switch (permissionState) {
            case GRANTED:
                return contentStates();
            case DENIED:
                return Observable.just((Function1<BucketImagesViewState, BucketImagesViewState>) ResetStateReducer.instance);
            default:
                return Observable.just((Function1<BucketImagesViewState, BucketImagesViewState>) ViewStateReducer5.INSTANCE);
        }
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        BucketImagesViewState initialState = new BucketImagesViewState(false, false, null, null, false, null, null, new Choice.SingleChoice(allowMultipleChoices.get().booleanValue()), null, false, 893, null);
        Observable<BucketImagesViewState> viewStates = runtimePermissionsRelay.distinctUntilChanged()
                .switchMap(this::permissionStates)
                .observeOn(schedulers.computation())
                .scan(initialState, (state, reducer) -> reducer.invoke(state))
                .distinctUntilChanged()
                .observeOn(schedulers.mainThread());
        disposables.add(viewStates.subscribe(state -> getViewState().showState(state), new FunctionConsumer2(ThrowableFactory.createTrace$default(false, 1, null))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
