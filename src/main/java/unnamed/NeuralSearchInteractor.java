package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("CheckResult")
public final class NeuralSearchInteractor implements NeuralNetworkInteractor {
    public static final TBa[] delegatedProperties;
    public static final Companion Companion;
    public final Navigator analyticsInteractor;
    public final MediaRepository mediaStoreRepository;
    public final PredictRepository predictRepository;
    public final GalleryPreferences galleryPreferences;
    public final CacheFileProvider imageFileObserverInteractor;
    public final SchedulerProvider schedulers;
    public final int maxConcurrency;
    public final Rpa<Action> actions;
    public final Tpa<State> stateRelay;
    public final BBa stateProperty;

    static {
        TBa[] properties = new TBa[1];
        mBa stateReference = new mBa(sBa.public_(NeuralSearchInteractor.class), "state",
                "getState()Lcom/mitavik/mobile/gallery/interactor/neuralnetwork/NeuralNetworkInteractor$State;");
        sBa.do__6(stateReference);
        properties[0] = stateReference;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public NeuralSearchInteractor(CameraView galleryConfigurator, Navigator analyticsInteractor, MediaRepository mediaStoreRepository, PredictRepository predictRepository, GalleryPreferences galleryPreferences, CacheFileProvider imageFileObserverInteractor, SchedulerProvider schedulers) {
        this(galleryConfigurator, analyticsInteractor, mediaStoreRepository, predictRepository, galleryPreferences, imageFileObserverInteractor, schedulers, Runtime.getRuntime().availableProcessors());
    }

    public NeuralSearchInteractor(CameraView galleryConfigurator, Navigator analyticsInteractor, MediaRepository mediaStoreRepository, PredictRepository predictRepository, GalleryPreferences galleryPreferences, CacheFileProvider imageFileObserverInteractor, SchedulerProvider schedulers, int maxConcurrency) {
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

        Rpa<Action> publishRelay = Rpa.i();
        jBa.try_(publishRelay, "PublishRelay.create<Action>()");
        this.actions = publishRelay;

        Tpa<State> replayRelay = Tpa.i();
        jBa.try_(replayRelay, "ReplayRelay.create<State>()");
        this.stateRelay = replayRelay;

        zBa delegates = zBa.a;
        State initialState = new State(false, false, false, false, false, null, null, 0L, 0L, 510, null);
        this.stateProperty = new StateDelegate(initialState, initialState, this);

        boolean isEnabled = galleryConfigurator.isEnabled();
        State initialState2 = new State(isEnabled, false, false, false, false, null, null, 0L, 0L, 510, null);
        hua fileChanges = hua.if__4(this.imageFileObserverInteractor.getPrimaryFile(), this.imageFileObserverInteractor.getFallbackFile());
        ImageFilterMapper imageFilterMapper = new ImageFilterMapper(ImageFilters.INSTANCE);
        hua changes = hua.if__4(fileChanges.void_(new ForwardingFunction(imageFilterMapper)), this.actions.for__5(new ValueFilter<>(isEnabled)).this_(ActionIdentity.INSTANCE).goto_(new GroupMapper<>(this)));
        hua states = changes.do__22(initialState2, new BiCombiner(ReducerApplier.INSTANCE)).b().int__2(this.schedulers.mainThread());

        StateConsumer emitStateConsumer = new StateConsumer<>(this);
        ErrorLoggerReference errorHandler = new ErrorLoggerReference(ThrowableFactory.createTrace$default(false, 1, null));
        states.do__24(emitStateConsumer, new FunctionConsumer(errorHandler));
    }

    public static final hua access$observeSortOrder(NeuralSearchInteractor interactor) {
        return interactor.observeSortOrder();
    }

    public static final hua access$applyActions(NeuralSearchInteractor interactor, zya groupedObservable) {
        return interactor.applyActions(groupedObservable);
    }

    public static final PredictRepository access$getPredictRepository$p(NeuralSearchInteractor interactor) {
        return interactor.predictRepository;
    }

    public static final hua access$findOldestImages(NeuralSearchInteractor interactor, boolean isResumed) {
        return interactor.findOldestImages(isResumed);
    }

    public static final SchedulerProvider access$getSchedulers$p(NeuralSearchInteractor interactor) {
        return interactor.schedulers;
    }

    public static final State access$getState(NeuralSearchInteractor interactor) {
        return interactor.getState();
    }

    public static final Tpa access$getStateRelay$p(NeuralSearchInteractor interactor) {
        return interactor.stateRelay;
    }

    public final hua<OAa<State, State>> startNewestSearch(boolean isResumed) {
        hua result;
        if (isResumed) {
            long newestId = this.getState().getNewestId();
            // Long.MIN_VALUE means that no image has been found yet
            if (newestId == Long.MIN_VALUE) {
                result = this.findFirstImages();
            } else {
                result = this.searchNewerImages(newestId);
            }
        } else {
            result = hua.b(ImageFilters.INSTANCE.onSearchNewestCompleted());
            jBa.try_(result, "Observable.just(NeuralNe\u2026nSearchNewestCompleted())");
        }

        return result;
    }

    public final hua<OAa<State, State>> findFirstImages() {
        nua lastSortOrder = this.galleryPreferences.lastSortOrder();
        ImageLoadMapper newestImageMapper = new ImageLoadMapper(ImageFilters.INSTANCE);
        hua findFirstImagesObservable = hua.if__4(lastSortOrder.double_(new ForwardingFunction(newestImageMapper)).d(), this.scanAllImages());
        jBa.try_(findFirstImagesObservable, "Observable.mergeArray(ne\u2026indFirstImagesObservable)");
        return findFirstImagesObservable;
    }

    public final hua<OAa<State, State>> scanAllImages() {
        IBa timeRange = new IBa(Long.MIN_VALUE, System.currentTimeMillis());
        hua images = this.mediaStoreRepository.loadFiles(timeRange, false).try__2(this.schedulers.io()).while_(Xua.d());
        jBa.try_(images, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        int maxConcurrency = this.maxConcurrency;
        hua imageChanges = images.do__14(new AllImagesMapper<>(this), maxConcurrency, 1);
        jBa.try_(imageChanges, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        hua startedChanges = imageChanges.new__4(ImageScanDelay.INSTANCE.delay(20L)).e(ImageFilters.INSTANCE.onSearchNewestStarted(false));
        jBa.try_(startedChanges, "mediaStoreRepository\n   \u2026tarted(isRescan = false))");
        hua completedChanges = hua.do__7(startedChanges, hua.b(ImageFilters.INSTANCE.onSearchNewestCompleted()));
        jBa.try_(completedChanges, "Observable.concatArray(t\u2026s, Observable.just(item))");
        OAa errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        hua result = completedChanges.try__2(new FunctionConsumer(errorHandler)).d(ImageFilters.INSTANCE.onSearchNewestCompleted());
        jBa.try_(result, "mediaStoreRepository\n   \u2026nSearchNewestCompleted())");
        return result;
    }

    public final hua<OAa<State, State>> observeSortOrder() {
        hua sortOrderChanges = this.galleryPreferences.sortOrderChanges().b().a(ImageFilters.INSTANCE.autoFocus(true)).d();
        jBa.try_(sortOrderChanges, "galleryPreferences\n     \u2026          .toObservable()");
        return sortOrderChanges;
    }

    public final hua<OAa<State, State>> searchNewerImages(long newestId) {
        nua lastSortOrder = this.galleryPreferences.lastSortOrder();
        NewestScanMapper newestScanMapper = new NewestScanMapper(ImageFilters.INSTANCE);
        hua sortOrderObservable = lastSortOrder.double_(new ForwardingFunction(newestScanMapper)).d();
        hua<OAa<State, State>> newestImages = this.findNewestImages(newestId).if__7(this.scanFirstPage()).e(ImageFilters.INSTANCE.onSearchNewestStarted(true));
        jBa.try_(newestImages, "findNewestImages(newestI\u2026Started(isRescan = true))");
        hua findImagesObservable = hua.do__7(newestImages, hua.b(ImageFilters.INSTANCE.onSearchNewestCompleted()));
        jBa.try_(findImagesObservable, "Observable.concatArray(t\u2026s, Observable.just(item))");
        OAa errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        hua result = hua.if__4(sortOrderObservable, findImagesObservable.try__2(new FunctionConsumer(errorHandler)).d(ImageFilters.INSTANCE.onSearchNewestCompleted()));
        jBa.try_(result, "Observable.mergeArray(ne\u2026le, findImagesObservable)");
        return result;
    }

    public final hua<OAa<State, State>> findNewestImages(long newestId) {
        IBa timeRange = new IBa(newestId, System.currentTimeMillis());
        hua images = this.mediaStoreRepository.loadFiles(timeRange, true).try__2(this.schedulers.io()).while_(Xua.d());
        jBa.try_(images, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        int maxConcurrency = this.maxConcurrency;
        hua imageChanges = images.do__14(new NewerImagesMapper<>(this), maxConcurrency, 1);
        jBa.try_(imageChanges, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        return imageChanges;
    }

    public final hua<OAa<State, State>> findOlderImages(long oldestId) {
        IBa timeRange = new IBa(oldestId, Long.MIN_VALUE);
        hua images = this.mediaStoreRepository.loadFiles(timeRange, false).try__2(this.schedulers.io()).while_(Xua.d());
        jBa.try_(images, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        int maxConcurrency = this.maxConcurrency;
        hua imageChanges = images.do__14(new ImageToBucketMapper<>(this), maxConcurrency, 1);
        jBa.try_(imageChanges, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        hua startedChanges = imageChanges.e(ImageFilters.INSTANCE.onSearchOldestStarted());
        jBa.try_(startedChanges, "mediaStoreRepository\n   \u2026.onSearchOldestStarted())");
        hua completedChanges = hua.do__7(startedChanges, hua.b(ImageFilters.INSTANCE.onSearchOldestCompleted()));
        jBa.try_(completedChanges, "Observable.concatArray(t\u2026s, Observable.just(item))");
        OAa errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
        hua result = completedChanges.try__2(new FunctionConsumer(errorHandler)).d(ImageFilters.INSTANCE.onSearchOldestCompleted());
        jBa.try_(result, "mediaStoreRepository\n   \u2026nSearchOldestCompleted())");
        return result;
    }

    public static final hua access$startNewestSearch(NeuralSearchInteractor interactor, boolean isResumed) {
        return interactor.startNewestSearch(isResumed);
    }

    public static final MediaRepository access$getMediaStoreRepository$p(NeuralSearchInteractor interactor) {
        return interactor.mediaStoreRepository;
    }

    public static final int access$getMaxConcurrency$p(NeuralSearchInteractor interactor) {
        return interactor.maxConcurrency;
    }

    public final hua<OAa<State, State>> applyActions(zya<Action, Action> groupedObservable) {
        hua result = groupedObservable.class_(new ActionMapper<>(this));
        jBa.try_(result, "groupedObservable.switch\u2026sRunning)\n        }\n    }");
        return result;
    }

    public static final void access$logStateChanges(NeuralSearchInteractor interactor, State old, State updated) {
        interactor.logStateChanges(old, updated);
    }

    public static final void access$setState(NeuralSearchInteractor interactor, State state) {
        interactor.setState(state);
    }

    public final hua<OAa<State, State>> scanFirstPage() {
        hua firstPage = nua.int_(new ScanFirstPageCallable(this)).throw_(new ScanFirstPageMapper<>(this));
        jBa.try_(firstPage, "Single\n            .from\u2026HEN_EMPTY }\n            }");
        return firstPage;
    }

    @Override
    public hua<State> getStates() {
        return this.stateRelay;
    }

    public final hua<OAa<State, State>> findOldestImages(boolean isResumed) {
        hua result;
        if (isResumed) {
            result = this.findOlderImages(this.getState().getOldestId());
        } else {
            result = hua.b(ImageFilters.INSTANCE.onSearchOldestCompleted());
            jBa.try_(result, "Observable.just(NeuralNe\u2026nSearchOldestCompleted())");
        }

        return result;
    }

    @Override
    public void dispatch(Action action) {
        jBa.byte_(action, "action");
        this.actions.accept(action);
    }

    public final void logStateChanges(State old, State updated) {
        if (old.isScanning() || !updated.isScanning()) {
            if (old.isScanning() && old.getImages().isEmpty() && updated.isScanning() && updated.getImages().size() == 1) {
                this.analyticsInteractor.logFirstImageFound();
            } else if (old.isScanning() && !updated.isScanning()) {
                this.analyticsInteractor.logScanCompleted(AlbumType.DEVICE_PHOTOS, updated.getImages().size(), old.isRescanning() ? ScanMode.RESCAN : ScanMode.SCAN);
            }
        } else {
            this.analyticsInteractor.logAlbumSelected(AlbumType.DEVICE_PHOTOS, old.getImages().size());
        }

        if (old.isSorting() || !updated.isSorting()) {
            if (old.isSorting() && !updated.isSorting()) {
                this.analyticsInteractor.logSortedAlbumScanCompleted(AlbumType.SORTED_ALBUM, updated.getImages().size(), ScanMode.SCAN);
            }
        } else {
            this.analyticsInteractor.logSortedAlbumOpened(AlbumType.SORTED_ALBUM, old.getImages().size());
        }

    }

    public final State getState() {
        return (State) this.stateProperty.do__3(this, delegatedProperties[0]);
    }

    public final void setState(State state) {
        this.stateProperty.do__2(this, delegatedProperties[0], state);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(fBa marker) {
            this();
        }
    }
}
