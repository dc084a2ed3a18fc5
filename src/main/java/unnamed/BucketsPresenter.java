/*
 * Presenter for the image bucket picker that keeps one BucketsViewState and pushes each change to
 * the view. State is built as a stream of reducer functions. onFirstViewAttach listens to
 * permission changes and switches to a reducer stream for each permission state. It folds the
 * reducers over an initial state with scan and sends distinct states to the view on the main
 * thread. With permission granted, bucketStates merges reducers from the sort order, neural
 * network state, image checks, selection signals, new image files and bucket loads. Public action
 * methods feed relays or interactors, whose changes return through those same streams.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class BucketsPresenter extends MvpPresenter<BucketsView> {
    public final SortOrderStore sortOrderInteractor;
    public final ImagesLoadState neuralNetworkInteractor;
    public final CacheFileProvider imageFileObserverInteractor;
    public final CheckImageInteractor checkImageInteractor;
    public final ImageEvents bucketsInteractor;
    public final SchedulerProvider schedulers;
    public final Navigator analyticsInteractor;
    public final MultipleChoicesFlag allowMultipleChoices;
    /**
     * Fed by onPermissionsChanged. As a PublishRelay it does not replay, so a value accepted
     * before onFirstViewAttach subscribes is lost.
     */
    public final PublishRelay<PermissionState> runtimePermissionsRelay;
    /**
     * Emits on sendChoice, clearSelection and selectBucket; each emission becomes one reducer from
     * ItemMapperFactory in imageStates.
     */
    public final PublishRelay<Unit> unitRelay;
    /**
     * Holds the view-state subscription from onFirstViewAttach until onDestroy clears it.
     */
    public final LifecycleBus disposables;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BucketsPresenter(SortOrderStore sortOrderInteractor, ImagesLoadState neuralNetworkInteractor, CacheFileProvider imageFileObserverInteractor, CheckImageInteractor checkImageInteractor, ImageEvents bucketsInteractor, SchedulerProvider schedulers, Navigator analyticsInteractor, MultipleChoicesFlag allowMultipleChoices) {

        Intrinsics.checkParameterIsNotNull(sortOrderInteractor, "sortOrderInteractor");
        Intrinsics.checkParameterIsNotNull(neuralNetworkInteractor, "neuralNetworkInteractor");
        Intrinsics.checkParameterIsNotNull(imageFileObserverInteractor, "imageFileObserverInteractor");
        Intrinsics.checkParameterIsNotNull(checkImageInteractor, "checkImageInteractor");
        Intrinsics.checkParameterIsNotNull(bucketsInteractor, "bucketsInteractor");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        Intrinsics.checkParameterIsNotNull(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkParameterIsNotNull(allowMultipleChoices, "allowMultipleChoices");

        this.sortOrderInteractor = sortOrderInteractor;
        this.neuralNetworkInteractor = neuralNetworkInteractor;
        this.imageFileObserverInteractor = imageFileObserverInteractor;
        this.checkImageInteractor = checkImageInteractor;
        this.bucketsInteractor = bucketsInteractor;
        this.schedulers = schedulers;
        this.analyticsInteractor = analyticsInteractor;
        this.allowMultipleChoices = allowMultipleChoices;
        PublishRelay<PermissionState> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<RuntimePermissions>()");
        this.runtimePermissionsRelay = relay;
        PublishRelay<Unit> unitRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(unitRelay, "PublishRelay.create<Unit>()");
        this.unitRelay = unitRelay;
        this.disposables = new LifecycleBus();
    }

    /**
     * Static entry point that forwards to permissionStates for the given state.
     */
    public static final Observable permissionStatesFor(BucketsPresenter presenter, PermissionState permissionState) {
        return presenter.permissionStates(permissionState);
    }

    public final Observable<Function1<BucketsViewState, BucketsViewState>> imageStates() {

        // replay(1).refCount() gives the Success and Failure branches one shared upstream
        // subscription, and replays the latest result to whichever branch subscribes second.
        Observable<CheckImageInteractor.CheckResult> checkResultsObservable = this.checkImageInteractor.observeResults().replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(checkResultsObservable, "replay(1).refCount()");
        Observable<CheckImageInteractor.CheckResult.Success> successObservable = checkResultsObservable.ofType(CheckImageInteractor.CheckResult.Success.class);
        Intrinsics.checkExpressionValueIsNotNull(successObservable, "ofType(R::class.java)");

        // The ImageProperty property reference is adapted into an Rx function and applied to each
        // Success.
        KProperty1 getFunction = ImageProperty.INSTANCE;

        Object mapFunction = getFunction;

        if (getFunction != null) {
            mapFunction = new FunctionAdapter(getFunction);
        }

        Observable bucketResultsObservable = successObservable.map((ThrowingFunction) mapFunction);

        ImageListReducers reducer = ImageListReducers.instance;
        // Each value from a successful check becomes a reducer built by BucketImageClickHandler
        // over the shared ImageListReducers.
        Observable<Function1<BucketsViewState, BucketsViewState>> bucketClickObservable = bucketResultsObservable.map(new FunctionAdapter(new BucketImageClickHandler(reducer)));

        Observable<CheckImageInteractor.CheckResult.Failure> failedCheckResults = checkResultsObservable.ofType(CheckImageInteractor.CheckResult.Failure.class);
        Intrinsics.checkExpressionValueIsNotNull(failedCheckResults, "ofType(R::class.java)");
        // Failures are shown on the UI scheduler and then end in an empty result, so they do not
        // change the state.
        Observable<Function1<BucketsViewState, BucketsViewState>> imageCheckErrorObservable = failedCheckResults.observeOn(this.schedulers.mainThread())
                .doOnNext(new ViewStateConsumer<>(this))
                .flatMap(EmptyResultMapper.INSTANCE);

        // Each selection signal on unitRelay maps to the reducer from ItemMapperFactory.
        Observable<Function1<BucketsViewState, BucketsViewState>> removedSelectionObservable = this.unitRelay.map(ItemMapperFactory.instance);

        // Events from the primary and fallback file sources are merged, and each one is mapped
        // through FileAddedMapper.
        Observable imageFileObservable = Observable.mergeArray(this.imageFileObserverInteractor.getPrimaryFile(), this.imageFileObserverInteractor.getFallbackFile());

        Observable<Function1<BucketsViewState, BucketsViewState>> imageFileCreatedObservable = imageFileObservable.map(new FunctionAdapter(new FileAddedMapper(reducer)));

        // mergeArray interleaves reducers in arrival order, so no source has priority over
        // another.
        Observable<Function1<BucketsViewState, BucketsViewState>> imageStatesObservable = Observable.mergeArray(bucketClickObservable, imageCheckErrorObservable, removedSelectionObservable, imageFileCreatedObservable);
        Intrinsics.checkExpressionValueIsNotNull(imageStatesObservable, "Observable.mergeArray(\n …movedObservable\n        )");

        return imageStatesObservable;
    }

    public final Observable<Function1<BucketsViewState, BucketsViewState>> bucketStates() {

        Observable<SortOrder> sortOrderObservable = this.sortOrderInteractor.observeSortOrder()
                .observeOn(this.schedulers.computation());
        Intrinsics.checkExpressionValueIsNotNull(sortOrderObservable, "sortOrderInteractor // Н…schedulers.computation())");
        // The sort order is shared and replayed so that the reducer branch and the load branch
        // both see the current value without subscribing to the store twice.
        Observable<SortOrder> uniqueSortOrderObservable = sortOrderObservable.replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(uniqueSortOrderObservable, "replay(1).refCount()");

        Observable<Function1<BucketsViewState, BucketsViewState>> handler = uniqueSortOrderObservable.map(new FunctionAdapter(new SortOrderHandler(ImageListReducers.instance)));

        Observable neuralNetworkStateObservable = this.neuralNetworkInteractor.observeState();
        Observable<Function1<BucketsViewState, BucketsViewState>> neuralNetworkActionSink = neuralNetworkStateObservable.map(new FunctionAdapter(new NeuralNetworkStateHandler(ImageListReducers.instance)));

        // imageStates is rebuilt each time bucketStates runs, which is once per GRANTED emission
        // in onFirstViewAttach.
        Observable<Function1<BucketsViewState, BucketsViewState>> allImageStateObservable = imageStates();

        // distinctUntilChanged skips a reload when the same order is emitted again. switchMap
        // drops a running load when the order changes, so only buckets for the newest order reach
        // the state.
        Observable<SortOrder> loadedBucketObservable = uniqueSortOrderObservable.distinctUntilChanged();
        Observable loadingBucketObservable = loadedBucketObservable.switchMap(new FunctionAdapter(new BucketsLoadMapper(this.bucketsInteractor)));
        Observable<Function1<BucketsViewState, BucketsViewState>> loadedBucketObservableWithHandler = loadingBucketObservable.map(new FunctionAdapter(new BucketsLoadedMapper(ImageListReducers.instance)));

        Observable<Function1<BucketsViewState, BucketsViewState>> bucketStatesObservable = Observable.mergeArray(handler, neuralNetworkActionSink, allImageStateObservable, loadedBucketObservableWithHandler);
        Intrinsics.checkExpressionValueIsNotNull(bucketStatesObservable, "Observable.mergeArray(\n …cketsObservable\n        )");
        return bucketStatesObservable;

    }

    /**
     * Emits the same signal as clearSelection, then passes the choice straight to the view; the
     * choice itself does not enter the state stream.
     */
    public final void sendChoice(Choice<BucketImage> choice) {
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        this.unitRelay.accept(Unit.INSTANCE);
        ((BucketsView) getViewState()).onChoiceChanged(choice);
    }

    /**
     * The stored order returns through observeSortOrder in bucketStates, which triggers a new
     * load; the change is also reported to analyticsInteractor.
     */
    public final void setSortOrder(SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        this.sortOrderInteractor.setSortOrder(sortOrder);
        this.analyticsInteractor.onSortOrderChanged(sortOrder);
    }

    public final void clearSelection() {
        this.unitRelay.accept(Unit.INSTANCE);
    }

    public final void disableNeuralNetwork() {
        this.neuralNetworkInteractor.submit(ImagesLoadState.NeuralNetworkEvent.Disable.INSTANCE);
    }

    /**
     * enableNeuralNetwork and resetNeuralNetwork differ only in the Request flag, true versus
     * false. The resulting state returns through observeState.
     */
    public final void enableNeuralNetwork() {
        this.neuralNetworkInteractor.submit(new ImagesLoadState.NeuralNetworkEvent.Request(true));
    }

    public final void resetNeuralNetwork() {
        this.neuralNetworkInteractor.submit(new ImagesLoadState.NeuralNetworkEvent.Request(false));
    }

    /**
     * GRANTED gets the full merged stream, while DENIED and UNKNOWN each get one reducer. Because
     * the caller uses switchMap, moving from GRANTED to another state disposes every granted
     * stream.
     */
    public final Observable<Function1<BucketsViewState, BucketsViewState>> permissionStates(PermissionState permissionState) {
        Observable just;
        switch (permissionState) {
            case GRANTED:
                just = bucketStates();
                break;
            case DENIED:
                just = Observable.just(ImageListReducers.instance.showAll());
                Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(BucketsP…ntimePermissionsDenied())");
                break;
            case UNKNOWN:
                just = Observable.just(ImageListReducers.instance.hideSelection());
                Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(BucketsP…timePermissionsUnknown())");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return just;
    }

    public final void onPermissionsChanged(PermissionState runtimePermissions) {
        Intrinsics.checkParameterIsNotNull(runtimePermissions, "runtimePermissions");
        this.runtimePermissionsRelay.accept(runtimePermissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the state subscription, which stops every upstream stream built in
        // onFirstViewAttach.
        this.disposables.clear();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();

        // distinctUntilChanged keeps a repeated permission state from tearing down and rebuilding
        // the streams.
        Observable<PermissionState> observable = this.runtimePermissionsRelay.distinctUntilChanged();

        Observable<Function1<BucketsViewState, BucketsViewState>> permissionObservable = observable.switchMap(new FunctionAdapter(new ResolvePermissionsFunction(this)));

        // Reducers are applied on the computation scheduler, so the scan runs off the main thread.
        Observable<Function1<BucketsViewState, BucketsViewState>> viewStateReducerStream = permissionObservable.observeOn(this.schedulers.computation());
        // The multiple-choice flag is read once here, so later changes to it do not reach this
        // initial state.
        BucketsViewState initialState = new BucketsViewState(false, null, null, new Choice.SingleChoice(this.allowMultipleChoices.get().booleanValue()), null, false, false, 119, null);

        // ApplyFunction2 is adapted into the BiCombiner that scan uses to fold each reducer into
        // the current state.
        ApplyFunction2 f2 = ApplyFunction2.instance;
        Object reducerFunction = f2;
        if (f2 != null) {
            reducerFunction = new CombineFunction(f2);
        }

        final BiCombiner combiner = (BiCombiner)reducerFunction;

        // scan emits initialState first, then one state per reducer. distinctUntilChanged drops
        // states equal to the previous one, so a reducer that changes nothing does not reach the
        // view.
        Observable<BucketsViewState> viewStatesObservable = viewStateReducerStream.scan(initialState, combiner).distinctUntilChanged()
                .observeOn(this.schedulers.mainThread());

        ViewStateChangeHandler consumer = new ViewStateChangeHandler(getViewState());

        // An error is printed by the trace consumer and ends this subscription, after which no
        // further states reach the view.
        Disposable viewStateConsumer = viewStatesObservable.subscribe(new FunctionConsumer2(consumer), new FunctionConsumer2(ThrowableFactory.createTrace$default(false, 1, null)));

        Intrinsics.checkExpressionValueIsNotNull(viewStateConsumer, "partialViewStatesObserva…rintStackTrace()::invoke)");
        this.disposables.add(viewStateConsumer);
    }

    /**
     * The check result comes back through observeResults and is turned into state in imageStates.
     */
    public final void checkImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "bucketImage");
        checkImageInteractor.submitImage(bucketImage);
    }

    public final void selectBucket(Bucket bucket) {
        Intrinsics.checkParameterIsNotNull(bucket, "bucket");
        // Emits the selection signal before telling the view which bucket was clicked.
        unitRelay.accept(Unit.INSTANCE);
        getViewState().onBucketClicked(bucket);
    }

}
