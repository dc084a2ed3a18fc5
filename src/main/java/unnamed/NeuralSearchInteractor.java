/*
 * Drives an image search and publishes its progress as a stream of LoadState values. Every input
 * becomes a reducer, a function from the old state to the new one: file changes from two observed
 * files, and actions passed to dispatch, which start or extend media-store scans newest-first or
 * oldest-first. The constructor merges these reducers, folds them with scan from a starting state,
 * drops repeats, and delivers the results on the main thread to a StateConsumer. The current state
 * sits behind a delegated property read by getState, getStates exposes the replaying state relay,
 * and logStateChanges reports scan and sort transitions to the analytics navigator.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.List;

/**
 * Silences the lint warning for the Disposable returned by subscribe in the constructor, which is
 * not kept.
 */
@SuppressLint("CheckResult")
public final class NeuralSearchInteractor implements NeuralNetworkInteractor {
    /**
     * Holds the one property reference for state; it is built once in the static block and passed
     * to the delegate on every get and set.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    public final Navigator analyticsInteractor;
    public final MediaRepository mediaStoreRepository;
    public final PredictRepository predictRepository;
    public final SortStore galleryPreferences;
    public final CacheFileProvider imageFileObserverInteractor;
    public final SchedulerProvider schedulers;
    /**
     * Set to the processor count by the injected constructor; in the members shown, it is read
     * only through access$getMaxConcurrency$p.
     */
    public final int maxConcurrency;
    /**
     * Entry point for actions. A PublishRelay keeps no past items and never terminates, and its
     * subscription is made before the constructor returns, so every later dispatch reaches the
     * pipeline.
     */
    public final PublishRelay<Action> actions;
    /**
     * Created with ReplayRelay.create(), which keeps every value it receives and replays them all
     * to each new subscriber of getStates.
     */
    public final ReplayRelay<LoadState> stateRelay;
    public final ReadWriteProperty stateProperty;

    static {
        // The reference names the state property and its getter signature; getState and setState
        // hand it to stateProperty.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl stateReference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(NeuralSearchInteractor.class), "state",
                "getState()Lcom/mitavik/mobile/gallery/interactor/neuralnetwork/NeuralNetworkInteractor$State;");
        Reflection.mutableProperty1(stateReference);
        properties[0] = stateReference;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    @javax.inject.Inject
    public NeuralSearchInteractor(CameraView galleryConfigurator, Navigator analyticsInteractor, MediaRepository mediaStoreRepository, PredictRepository predictRepository, SortStore galleryPreferences, CacheFileProvider imageFileObserverInteractor, SchedulerProvider schedulers) {
        // Injection uses this constructor, which passes the current processor count as
        // maxConcurrency; the other constructor lets a caller choose the value.
        this(galleryConfigurator, analyticsInteractor, mediaStoreRepository, predictRepository, galleryPreferences, imageFileObserverInteractor, schedulers, Runtime.getRuntime().availableProcessors());
    }

    public NeuralSearchInteractor(CameraView galleryConfigurator, Navigator analyticsInteractor, MediaRepository mediaStoreRepository, PredictRepository predictRepository, SortStore galleryPreferences, CacheFileProvider imageFileObserverInteractor, SchedulerProvider schedulers, int maxConcurrency) {
        jBa.byte_(galleryConfigurator, "galleryConfigurator");
        jBa.byte_(analyticsInteractor, "analyticsInteractor");
        jBa.byte_(mediaStoreRepository, "mediaStoreRepository");
        jBa.byte_(predictRepository, "predictRepository");
        jBa.byte_(galleryPreferences, "galleryPreferences");
        jBa.byte_(imageFileObserverInteractor, "imageFileObserverInteractor");
        jBa.byte_(schedulers, "schedulers");

        this.analyticsInteractor = analyticsInteractor;
        this.mediaStoreRepository = mediaStoreRepository;
        this.predictRepository = predictRepository;
        this.galleryPreferences = galleryPreferences;
        this.imageFileObserverInteractor = imageFileObserverInteractor;
        this.schedulers = schedulers;
        this.maxConcurrency = maxConcurrency;

        PublishRelay<Action> publishRelay = PublishRelay.create();
        jBa.try_(publishRelay, "PublishRelay.create<Action>()");
        this.actions = publishRelay;

        ReplayRelay<LoadState> replayRelay = ReplayRelay.create();
        jBa.try_(replayRelay, "ReplayRelay.create<State>()");
        this.stateRelay = replayRelay;

        Delegates delegates = Delegates.INSTANCE;
        // Starting value of the state property. It differs from initialState2 below only in its
        // first argument, which is false here.
        LoadState initialState = LoadState.copy$default(new LoadState(), false, false, false, false, false, null, null, 0L, 0L, 510, null);
        this.stateProperty = new SelectionDelegate(initialState, initialState, this);

        // Read only once: the action filter below keeps this captured value for the whole life of
        // the interactor, so a later change in galleryConfigurator neither enables nor blocks
        // actions.
        final boolean isEnabled = galleryConfigurator.isEnabled();
        LoadState initialState2 = LoadState.copy$default(new LoadState(), isEnabled, false, false, false, false, null, null, 0L, 0L, 510, null);
        // Both file streams are merged, and each emitted File is turned into a reducer through
        // FileRemovedReference.
        Observable<File> fileChanges = Observable.mergeArray(this.imageFileObserverInteractor.getPrimaryFile(), this.imageFileObserverInteractor.getFallbackFile());
        FileRemovedReference imageFilterMapper = new FileRemovedReference(ImageFilters.INSTANCE);
        // Actions run only while the host has the card finder on; each kind of action replaces its
        // own running search (switchMap in applyActions).
        Observable<Function1<LoadState, LoadState>> changes = Observable.mergeArray(fileChanges.map(new ForwardingFunction(imageFilterMapper)), this.actions.filter(action -> isEnabled).groupBy(ActionIdentity.INSTANCE).flatMap(new GroupMapper<>(this)));
        // scan emits its seed first, so initialState2 reaches the consumer before any reducer
        // runs. Each later reducer is applied to the latest result, and distinctUntilChanged drops
        // a result equal to the one before it.
        Observable<LoadState> states = changes.scan(initialState2, (state, reducer) -> reducer.invoke(state)).distinctUntilChanged().observeOn(this.schedulers.mainThread());

        StateConsumer emitStateConsumer = new StateConsumer<>(this);
        Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        // An error that reaches this point ends the subscription: it goes to the ThrowableFactory
        // handler and no further states are produced.
        states.subscribe(emitStateConsumer, new FunctionConsumer(errorHandler));
    }

    /**
     * Static bridges that forward to instance members, for helper classes that receive the
     * interactor as a parameter.
     */
    public static final Observable access$observeSortOrder(NeuralSearchInteractor interactor) {
        return interactor.observeSortOrder();
    }

    public static final Observable access$applyActions(NeuralSearchInteractor interactor, GroupedObservable groupedObservable) {
        return interactor.applyActions(groupedObservable);
    }

    public static final PredictRepository access$getPredictRepository$p(NeuralSearchInteractor interactor) {
        return interactor.predictRepository;
    }

    public static final Observable access$findOldestImages(NeuralSearchInteractor interactor, boolean isResumed) {
        return interactor.findOldestImages(isResumed);
    }

    public static final SchedulerProvider access$getSchedulers$p(NeuralSearchInteractor interactor) {
        return interactor.schedulers;
    }

    public static final LoadState access$getState(NeuralSearchInteractor interactor) {
        return interactor.getState();
    }

    public static final ReplayRelay access$getStateRelay$p(NeuralSearchInteractor interactor) {
        return interactor.stateRelay;
    }

    /**
     * When not resumed, emits a single reducer that marks the newest-first search as completed,
     * without querying the media store.
     */
    public final Observable<Function1<LoadState, LoadState>> startNewestSearch(boolean isResumed) {
        Observable<Function1<LoadState, LoadState>> result;
        if (isResumed) {
            long newestId = this.getState().getMaxDateAdded();
            // Long.MIN_VALUE means that no image has been found yet
            if (newestId == Long.MIN_VALUE) {
                result = this.findFirstImages();
            } else {
                result = this.searchNewerImages(newestId);
            }
        } else {
            result = Observable.just(ImageFilters.INSTANCE.onSearchNewestCompleted());
            jBa.try_(result, "Observable.just(NeuralNe\u2026nSearchNewestCompleted())");
        }

        return result;
    }

    /**
     * mergeArray subscribes to the hint reducer and the full scan at the same time, so the hint
     * reducer may arrive before, among or after the scan's reducers.
     */
    public final Observable<Function1<LoadState, LoadState>> findFirstImages() {
        Single<Boolean> lastSortOrder = this.galleryPreferences.isNeuralNetworkHintShown();
        Observable<Function1<LoadState, LoadState>> findFirstImagesObservable = Observable.mergeArray(lastSortOrder.map(new ForwardingFunction(new NeuralHintFunction(ImageFilters.INSTANCE))).toObservable(), this.scanAllImages());
        jBa.try_(findFirstImagesObservable, "Observable.mergeArray(ne\u2026indFirstImagesObservable)");
        return findFirstImagesObservable;
    }

    public final Observable<Function1<LoadState, LoadState>> scanAllImages() {
        // The end of the range is read when this method is called, not when the stream is
        // subscribed.
        FileSelector timeRange = new FileSelector(Long.MIN_VALUE, System.currentTimeMillis());
        // loadFiles runs on the io scheduler, and the list it returns is split into single images.
        Observable<BucketImage> images = this.mediaStoreRepository.loadFiles(timeRange, false).subscribeOn(this.schedulers.io()).flattenAsObservable(Functions.<List<BucketImage>>identity());
        jBa.try_(images, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        // The images are looked at one after the other, in the order of the list.
        Observable<Function1<LoadState, LoadState>> imageChanges = images.concatMap(new ImageToBucketMapper<BucketImage, Function1<LoadState, LoadState>>(this));
        jBa.try_(imageChanges, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        // The emitted reducers come in this order: started (not a rescan) first, then one or more
        // per image from the mapper, then completed.
        Observable<Function1<LoadState, LoadState>> startedChanges = imageChanges.startWith(ImageFilters.INSTANCE.onSearchNewestStarted(false));
        jBa.try_(startedChanges, "mediaStoreRepository\n   \u2026tarted(isRescan = false))");
        Observable<Function1<LoadState, LoadState>> completedChanges = Observable.concatArray(startedChanges, Observable.just(ImageFilters.INSTANCE.onSearchNewestCompleted()));
        jBa.try_(completedChanges, "Observable.concatArray(t\u2026s, Observable.just(item))");
        Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        // doOnError logs through the ThrowableFactory handler before onErrorReturnItem replaces
        // the error with the completed reducer. A failed query therefore still ends the search in
        // the state, and the error never leaves this branch.
        Observable<Function1<LoadState, LoadState>> result = completedChanges.doOnError(new FunctionConsumer(errorHandler)).onErrorReturnItem(ImageFilters.INSTANCE.onSearchNewestCompleted());
        jBa.try_(result, "mediaStoreRepository\n   \u2026nSearchNewestCompleted())");
        return result;
    }

    public final Observable<Function1<LoadState, LoadState>> observeSortOrder() {
        // Always yields exactly one reducer that marks the neural network hint as shown:
        // onErrorComplete turns a failed clear() into completion, and toSingleDefault then emits
        // the reducer.
        Observable<Function1<LoadState, LoadState>> sortOrderChanges = this.galleryPreferences.clear().onErrorComplete().toSingleDefault(ImageFilters.INSTANCE.onNeuralNetworkHintShown(true)).toObservable();
        jBa.try_(sortOrderChanges, "galleryPreferences\n     \u2026          .toObservable()");
        return sortOrderChanges;
    }

    public final Observable<Function1<LoadState, LoadState>> searchNewerImages(long newestId) {
        Single<Boolean> lastSortOrder = this.galleryPreferences.isNeuralNetworkHintShown();
        Observable<Function1<LoadState, LoadState>> sortOrderObservable = lastSortOrder.map(new ForwardingFunction(new NeuralHintFunction(ImageFilters.INSTANCE))).toObservable();
        // Rescan order: started (rescan) first, then the newer images, then scanFirstPage once
        // those are done; the completed reducer is appended next.
        Observable<Function1<LoadState, LoadState>> newestImages = Observable.concatArray(this.findNewestImages(newestId), this.scanFirstPage()).startWith(ImageFilters.INSTANCE.onSearchNewestStarted(true));
        jBa.try_(newestImages, "findNewestImages(newestI\u2026Started(isRescan = true))");
        Observable<Function1<LoadState, LoadState>> findImagesObservable = Observable.concatArray(newestImages, Observable.just(ImageFilters.INSTANCE.onSearchNewestCompleted()));
        jBa.try_(findImagesObservable, "Observable.concatArray(t\u2026s, Observable.just(item))");
        Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        // Only the search branch has the log-and-complete error handling; it runs alongside the
        // hint reducer read from the preferences.
        Observable<Function1<LoadState, LoadState>> result = Observable.mergeArray(sortOrderObservable, findImagesObservable.doOnError(new FunctionConsumer(errorHandler)).onErrorReturnItem(ImageFilters.INSTANCE.onSearchNewestCompleted()));
        jBa.try_(result, "Observable.mergeArray(ne\u2026le, findImagesObservable)");
        return result;
    }

    public final Observable<Function1<LoadState, LoadState>> findNewestImages(long newestId) {
        // The range runs from newestId up to the current time, read at call time. Unlike the full
        // scan, this passes true to loadFiles and maps images with NewerImagesMapper.
        FileSelector timeRange = new FileSelector(newestId, System.currentTimeMillis());
        Observable<BucketImage> images = this.mediaStoreRepository.loadFiles(timeRange, true).subscribeOn(this.schedulers.io()).flattenAsObservable(Functions.<List<BucketImage>>identity());
        jBa.try_(images, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        // Emits no started or completed reducer and has no error handling of its own;
        // searchNewerImages adds both around it.
        Observable<Function1<LoadState, LoadState>> imageChanges = images.concatMap(new NewerImagesMapper<BucketImage, Function1<LoadState, LoadState>>(this));
        jBa.try_(imageChanges, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        return imageChanges;
    }

    public final Observable<Function1<LoadState, LoadState>> findOlderImages(long oldestId) {
        FileSelector timeRange = new FileSelector(oldestId, Long.MIN_VALUE);
        Observable<BucketImage> images = this.mediaStoreRepository.loadFiles(timeRange, false).subscribeOn(this.schedulers.io()).flattenAsObservable(Functions.<List<BucketImage>>identity());
        jBa.try_(images, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        Observable<Function1<LoadState, LoadState>> imageChanges = images.concatMap(new ImageToBucketMapper<BucketImage, Function1<LoadState, LoadState>>(this));
        jBa.try_(imageChanges, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        Observable<Function1<LoadState, LoadState>> startedChanges = imageChanges.startWith(ImageFilters.INSTANCE.onSearchOldestStarted());
        jBa.try_(startedChanges, "mediaStoreRepository\n   \u2026.onSearchOldestStarted())");
        Observable<Function1<LoadState, LoadState>> completedChanges = Observable.concatArray(startedChanges, Observable.just(ImageFilters.INSTANCE.onSearchOldestCompleted()));
        jBa.try_(completedChanges, "Observable.concatArray(t\u2026s, Observable.just(item))");
        Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        Observable<Function1<LoadState, LoadState>> result = completedChanges.doOnError(new FunctionConsumer(errorHandler)).onErrorReturnItem(ImageFilters.INSTANCE.onSearchOldestCompleted());
        jBa.try_(result, "mediaStoreRepository\n   \u2026nSearchOldestCompleted())");
        return result;
    }

    public static final Observable access$startNewestSearch(NeuralSearchInteractor interactor, boolean isResumed) {
        return interactor.startNewestSearch(isResumed);
    }

    public static final MediaRepository access$getMediaStoreRepository$p(NeuralSearchInteractor interactor) {
        return interactor.mediaStoreRepository;
    }

    public static final int access$getMaxConcurrency$p(NeuralSearchInteractor interactor) {
        return interactor.maxConcurrency;
    }

    public final Observable<Function1<LoadState, LoadState>> applyActions(GroupedObservable<Action, Action> groupedObservable) {
        // Groups come from groupBy on ActionIdentity and run side by side through flatMap; within
        // one group, ActionMapper turns each action into a stream of reducers.
        Observable<Function1<LoadState, LoadState>> result = groupedObservable.switchMap(new ActionMapper<Action, Observable<Function1<LoadState, LoadState>>>(this));
        jBa.try_(result, "groupedObservable.switch\u2026sRunning)\n        }\n    }");
        return result;
    }

    public static final void access$logStateChanges(NeuralSearchInteractor interactor, LoadState old, LoadState updated) {
        interactor.logStateChanges(old, updated);
    }

    public static final void access$setState(NeuralSearchInteractor interactor, LoadState state) {
        interactor.setState(state);
    }

    public final Observable<Function1<LoadState, LoadState>> scanFirstPage() {
        // While no card is found, the search goes on with the images older than those looked at.
        Observable<Function1<LoadState, LoadState>> firstPage = Single.fromCallable(() -> this.getState().getImages().isEmpty()).flatMapObservable(isEmpty -> isEmpty ? this.findOlderImages(this.getState().getMinDateAdded()) : Observable.<Function1<LoadState, LoadState>>empty());
        jBa.try_(firstPage, "Single\n            .from\u2026HEN_EMPTY }\n            }");
        return firstPage;
    }

    @Override
    public Observable<LoadState> getStates() {
        // Returns the relay itself, typed as Observable; a new subscriber first receives every
        // state emitted so far.
        return this.stateRelay;
    }

    public final Observable<Function1<LoadState, LoadState>> findOldestImages(boolean isResumed) {
        Observable<Function1<LoadState, LoadState>> result;
        if (isResumed) {
            // Continues from the minimum date added held in the current state.
            result = this.findOlderImages(this.getState().getMinDateAdded());
        } else {
            result = Observable.just(ImageFilters.INSTANCE.onSearchOldestCompleted());
            jBa.try_(result, "Observable.just(NeuralNe\u2026nSearchOldestCompleted())");
        }

        return result;
    }

    @Override
    public void dispatch(Action action) {
        jBa.byte_(action, "action");
        // Every accepted action passes through the isEnabled filter and the grouping set up in the
        // constructor.
        this.actions.accept(action);
    }

    public final void logStateChanges(LoadState old, LoadState updated) {
        // Scanning transitions: not scanning to scanning calls onPhotoSelected with the old image
        // count. Staying in scanning while going from no images to exactly one calls
        // onAlbumClosed. Scanning to not scanning calls onPhotoSortApplied with the new count and
        // RESCAN if the old state was a rescan, otherwise SCAN.
        if (old.isScanning() || !updated.isScanning()) {
            if (old.isScanning() && old.getImages().isEmpty() && updated.isScanning() && updated.getImages().size() == 1) {
                this.analyticsInteractor.onAlbumClosed();
            } else if (old.isScanning() && !updated.isScanning()) {
                this.analyticsInteractor.onPhotoSortApplied(AlbumType.DEVICE_PHOTOS, updated.getImages().size(), old.isRescanning() ? ScanMode.RESCAN : ScanMode.SCAN);
            }
        } else {
            this.analyticsInteractor.onPhotoSelected(AlbumType.DEVICE_PHOTOS, old.getImages().size());
        }

        // Sorting transitions: a start calls onAlbumSortChanged with the old image count, and an
        // end calls onAlbumSortApplied with the new count. These are checked independently of the
        // scanning ones, so one state change can report two events.
        if (old.isSorting() || !updated.isSorting()) {
            if (old.isSorting() && !updated.isSorting()) {
                this.analyticsInteractor.onAlbumSortApplied(AlbumType.SORTED_ALBUM, updated.getImages().size(), ScanMode.SCAN);
            }
        } else {
            this.analyticsInteractor.onAlbumSortChanged(AlbumType.SORTED_ALBUM, old.getImages().size());
        }

    }

    /**
     * Reads through the SelectionDelegate held in stateProperty, using delegatedProperties[0] as
     * the property reference.
     */
    public final LoadState getState() {
        return (LoadState) this.stateProperty.getValue(this, delegatedProperties[0]);
    }

    /**
     * Writes through the same delegate and reference as getState.
     */
    public final void setState(LoadState state) {
        this.stateProperty.setValue(this, delegatedProperties[0], state);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(fBa marker) {
            this();
        }
    }
}
