/*
 * Builds the grid's view state as a fold of reducer functions over one initial state.
 * onFirstViewAttach subscribes to the permission relay, and each new permission state switches to
 * a reducer stream from permissionStates. The granted branch, contentStates, merges sort order,
 * album, page, finder, check result, reset and removed-file streams. Reducers run on the
 * computation scheduler, and states reach showState on the main thread. The public setters and
 * handlers only push into relays or interactors that feed these streams.
 */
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
    public final Navigator analyticsInteractor;
    public final BucketParams bucketParams;
    public final MultipleChoicesFlag allowMultipleChoices;
    /**
     * Permission states from the view; until the first one arrives, the pipeline emits only the
     * initial state.
     */
    public final PublishRelay<PermissionState> runtimePermissionsRelay = PublishRelay.create();
    /**
     * Bucket ids picked by the user; only a UserAlbum reads them, after the starting id taken from
     * bucketParams.
     */
    public final PublishRelay<Long> bucketRelay = PublishRelay.create();
    /**
     * Each Unit here becomes the StateMapper reducer; the relay fires on a bucket pick and when
     * action mode ends.
     */
    public final PublishRelay<Unit> unitRelay = PublishRelay.create();
    public final LifecycleBus disposables = new LifecycleBus();

    public BucketImagesPresenter(SortOrderStore sortOrderInteractor, ImagesLoadState neuralNetworkInteractor, CacheFileProvider imageFileObserverInteractor, CheckImageInteractor checkImageInteractor, ImageEvents bucketsInteractor, ImageListRepository bucketImagesInteractor, SchedulerProvider schedulers, Navigator analyticsInteractor, BucketParams bucketParams, MultipleChoicesFlag allowMultipleChoices) {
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
        // The Unit goes out before the id, so its reducer is folded in ahead of the new bucket's
        // reducer. Picking the already open id gets only the Unit reducer, because
        // distinctUntilChanged drops the repeated id.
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

    /**
     * Each of these three returns the RequestFactories reducer for its argument.
     */
    public final Function1<BucketImagesViewState, BucketImagesViewState> onBucketImageClick(BucketImage bucketImage) {
        return RequestFactories.INSTANCE.fromBucketImage(bucketImage);
    }

    public final Function1<BucketImagesViewState, BucketImagesViewState> onBucketImagesChanged(ImageListRepository.Event event) {
        return RequestFactories.INSTANCE.fromEvent(event);
    }

    public final Function1<BucketImagesViewState, BucketImagesViewState> onBucketsChanged(ImageEvents.FileChangeEvent event) {
        return RequestFactories.INSTANCE.fromCancelEvent(event);
    }

    public final Observable<Function1<BucketImagesViewState, BucketImagesViewState>> contentStates() {
        // Shares one subscription to the sort order: replay(1) gives the latest order to each
        // consumer below, and refCount drops the upstream once all of them unsubscribe.
        Observable<SortOrder> sortOrder = sortOrderInteractor.observeSortOrder().observeOn(schedulers.computation()).replay(1).refCount();
        List<Observable<Function1<BucketImagesViewState, BucketImagesViewState>>> sources = new ArrayList<>();
        sources.add(sortOrder.map(RequestFactories.INSTANCE::fromSortOrder));
        // Only a UserAlbum has a bucket; every other BucketParams, the sorted album included,
        // takes the finder's state instead.
        if (bucketParams instanceof BucketParams.UserAlbum) {
            long bucketId = ((BucketParams.UserAlbum) bucketParams).getBucketId();
            Observable<Long> bucket = bucketRelay.startWith(bucketId).distinctUntilChanged().replay(1).refCount();
            sources.add(bucket.map(RequestFactories.INSTANCE::fromId));
            // switchMap drops the bucket list of the previous order as soon as the order changes.
            sources.add(sortOrder.distinctUntilChanged().switchMap(order -> bucketsInteractor.observeBuckets(order)).map(new FunctionAdapter(new BucketsChangedAdapter(this))));
            // Each new bucket or order yields a new page stream, and switchMap follows only the
            // latest one, so pages of an album that was left stop arriving.
            sources.add(Observable.combineLatest(bucket, sortOrder.distinctUntilChanged(), (id, order) -> bucketImagesInteractor.observePage(id, order))
                    .switchMap(page -> page).map(new FunctionAdapter(new BucketImagesChangedReference(this))));
        } else {
            sources.add(neuralNetworkInteractor.observeState().map(new FunctionAdapter(new NeuralNetworkStateFunction(RequestFactories.INSTANCE))));
        }
        // Check results are shared, so the success and failure branches below use one
        // subscription.
        Observable<CheckImageInteractor.CheckResult> results = checkImageInteractor.observeResults().replay(1).refCount();
        sources.add(results.ofType(CheckImageInteractor.CheckResult.Success.class).map(new FunctionAdapter(ImageProperty.INSTANCE)).map(new FunctionAdapter(new BucketImageClickFunction(this))));
        // A failure is shown as an error on the main thread and produces no reducer, so the state
        // stays as it was.
        sources.add(results.ofType(CheckImageInteractor.CheckResult.Failure.class).observeOn(schedulers.mainThread())
                .doOnNext(failure -> getViewState().showError(failure.getImage(), failure.getThrowable()))
                .flatMap(failure -> Observable.<Function1<BucketImagesViewState, BucketImagesViewState>>empty()));
        sources.add(unitRelay.map(StateMapper.INSTANCE));
        Observable<File> removedFiles = Observable.mergeArray(imageFileObserverInteractor.getPrimaryFile(), imageFileObserverInteractor.getFallbackFile());
        sources.add(removedFiles.map(RequestFactories.INSTANCE::fromFile));
        return Observable.mergeArray(sources.toArray(new Observable[0]));
    }

    public final Observable<Function1<BucketImagesViewState, BucketImagesViewState>> permissionStates(PermissionState permissionState) {
        switch (permissionState) {
            case GRANTED:
                // Only a granted permission starts the content streams; a later change away from
                // GRANTED disposes them through the switchMap in onFirstViewAttach.
                return contentStates();
            case DENIED:
                return Observable.just(RequestFactories.INSTANCE.loadingStateFactory());
            default:
                return Observable.just(RequestFactories.INSTANCE.errorStateFactory());
        }
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The multiple-choice flag is read only once, here; a later change of the flag does not
        // reach this presenter's state.
        Choice<BucketImage> choice = new Choice.SingleChoice<>(allowMultipleChoices.get().booleanValue());
        // The sorted album opened by "see all" starts with the images picked on the album list.
        if (bucketParams instanceof BucketParams.SortedAlbum) {
            for (BucketImage image : ((BucketParams.SortedAlbum) bucketParams).getSelection()) {
                choice = choice.setSelected(image, true);
            }
        }
        BucketImagesViewState initialState = new BucketImagesViewState(false, false, null, null, false, null, null, choice, null, false, 893, null);
        // distinctUntilChanged on the relay means a repeated permission state neither restarts nor
        // duplicates the content streams. scan first emits initialState, then applies each reducer
        // to the previous state on the computation scheduler. Consecutive equal states are not
        // sent to the view.
        Observable<BucketImagesViewState> viewStates = runtimePermissionsRelay.distinctUntilChanged()
                .switchMap(this::permissionStates)
                .observeOn(schedulers.computation())
                .scan(initialState, (state, reducer) -> reducer.invoke(state))
                .distinctUntilChanged()
                .observeOn(schedulers.mainThread());
        // An error ends the subscription and goes to the FunctionConsumer2 handler; the disposable
        // is kept so that onDestroy can cancel the whole pipeline.
        disposables.add(viewStates.subscribe(state -> getViewState().showState(state), new FunctionConsumer2(ThrowableFactory.createTrace$default(false, 1, null))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
