/*
 * Runs a card synchronisation as one ordered chain of phases and reports sync status for display.
 * syncAll concatenates eight Single phases. Each phase runs one step and then emits a SyncState
 * reducer built by SyncPhases, so a subscriber can fold the reducers into its state as phases
 * finish. An error in any phase ends the chain before the later phases run. isEnabled, isLoggedIn
 * and getStatusText query the repository and account interactor synchronously, and isLoggedIn
 * blocks on a Single to do so.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

import java.util.List;
import java.util.Map;

public final class CardSyncUseCase implements RxService {

    public final CardsUploadApi repository;
    public final AccountAuthenticator accountInteractor;
    public final ResourcesRepository resourcesRepository;
    public final Clock time;
    public final DateFormatter dateUtils;

    public CardSyncUseCase(CardsUploadApi repository, AccountAuthenticator accountInteractor, ResourcesRepository resourcesRepository, Clock time, DateFormatter dateUtils) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(accountInteractor, "accountInteractor");
        Intrinsics.checkParameterIsNotNull(resourcesRepository, "resourcesRepository");
        Intrinsics.checkParameterIsNotNull(time, "time");
        Intrinsics.checkParameterIsNotNull(dateUtils, "dateUtils");
        this.repository = repository;
        this.accountInteractor = accountInteractor;
        this.resourcesRepository = resourcesRepository;
        this.time = time;
        this.dateUtils = dateUtils;
    }

    /**
     * Static bridge that returns the repository of the given instance.
     */
    public static final CardsUploadApi access$getRepository$p(CardSyncUseCase cardSyncUseCase) {
        return cardSyncUseCase.repository;
    }

    /**
     * Phase 2 of syncAll: completes the repository's syncAll step, then emits the reducer
     * SyncPhases builds for index 2.
     */
    public final Single<Function1<SyncState, SyncState>> downloadCardsC() {
        Single single = this.repository.syncAll().toSingleDefault(SyncPhases.Companion.onPhaseCompleted(2));
        // The callback from ThrowableFactory is wrapped in ConsumerAdapter so doOnError accepts
        // it. doOnError only observes, so the error still reaches the subscriber and stops the
        // concatenated chain; the same wrapping recurs in the other phases.
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "repository.downloadCardC…owable.printStackTrace())");
        return result;
    }

    /**
     * Phase 4 of syncAll: runs the repository's retryFailed step and emits the index 4 reducer
     * when it completes.
     */
    public final Single<Function1<SyncState, SyncState>> downloadCardsI() {
        Single single = this.repository.retryFailed().toSingleDefault(SyncPhases.Companion.onPhaseCompleted(4));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "repository.downloadCardI…owable.printStackTrace())");
        return result;
    }

    /**
     * Phase 7 of syncAll: fetches the card id list, then CardIdsHandler maps it to the next
     * Single, so this phase's reducer comes from that handler rather than from a fixed index here.
     */
    public final Single<Function1<SyncState, SyncState>> syncCardIds() {
        Single single = this.repository.getCardIds();
        CardIdsHandler cardIdsHandler = new CardIdsHandler(this);
        Single flatMapped = single.flatMap(new FunctionAdapter(cardIdsHandler));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = flatMapped.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "repository.getCardIds()\n…owable.printStackTrace())");
        return result;
    }

    /**
     * Formats a past timestamp in milliseconds. Within the last 24 hours (86400000 ms) it shows
     * only the time of day, otherwise the date form from convertToddMMyy. Example: a sync 3 hours
     * ago gives a difference of 10800000, which takes the time branch; a future timestamp gives a
     * negative difference and takes it too.
     */
    public final String formatLastSyncTime(long j) {
        String time12;
        if (this.time.currentTimeMillis() - j < 86400000) {
            Boolean is24HourFormat = this.dateUtils.is24HourFormat();
            Intrinsics.checkExpressionValueIsNotNull(is24HourFormat, "dateUtils.is24HourFormat");
            if (is24HourFormat.booleanValue()) {
                time12 = DateFormatter.formatTime24(j);
            } else {
                time12 = DateFormatter.formatTime12(j);
            }
            Intrinsics.checkExpressionValueIsNotNull(time12, "if (dateUtils.is24HourFo…SyncTs)\n                }");
        } else {
            time12 = this.dateUtils.convertToddMMyy(j);
            Intrinsics.checkExpressionValueIsNotNull(time12, "dateUtils.convertToddMMyy(lastSyncTs)");
        }
        return time12;
    }

    /**
     * First phase of syncAll: runs TimestampInitializer as a Completable action and emits the
     * reducer for index -1.
     */
    public final Single<Function1<SyncState, SyncState>> initializeTimestamp() {
        Single single = Completable.fromAction(new TimestampInitializer<>(this)).toSingleDefault(SyncPhases.Companion.onPhaseCompleted(-1));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "Completable\n            …owable.printStackTrace())");
        return result;
    }

    /**
     * Blocks the calling thread until loginWithCredentials yields, maps the result through
     * IsErrorFilter and returns the Boolean; an error from that Single is thrown here instead of
     * returning false.
     */
    public final boolean isLoggedIn() {
        Object loggedIn = this.accountInteractor.loginWithCredentials().map(IsErrorFilter.INSTANCE).blockingGet();
        Intrinsics.checkExpressionValueIsNotNull(loggedIn, "accountInteractor.isLogi…           .blockingGet()");
        return (Boolean) loggedIn;
    }

    /**
     * Phase 0 of syncAll: wraps tryRemoveUserCards and emits the index 0 reducer.
     * tryRemoveUserCards is called here, so its hasCards check runs while syncAll assembles the
     * chain, not when this phase starts.
     */
    public final Single<Function1<SyncState, SyncState>> removeUserCards() {
        Single single = tryRemoveUserCards().toSingleDefault(SyncPhases.Companion.onPhaseCompleted(0));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "tryRemoveUserCards()\n   …owable.printStackTrace())");
        return result;
    }

    @Override
    public boolean isPending() {
        return !this.repository.isUploadInProgress();
    }

    /**
     * When cards exist, andThen clears the upload queue before uploading all cards. With no cards
     * it completes at once, so the phase still emits its reducer.
     */
    public final Completable tryRemoveUserCards() {
        Completable completable;
        if (this.repository.hasCards()) {
            completable = this.repository.clearUploadQueue().andThen(this.repository.uploadAllCards());
            Intrinsics.checkExpressionValueIsNotNull(completable, "repository.deleteUserCar….trySetChangedAllState())");
        } else {
            completable = Completable.complete();
            Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
        }
        return completable;
    }

    /**
     * Counts pending changes, then CardsPageMapper turns that count into the Observable that does
     * the changeset work.
     */
    public final Observable<Unit> tryUploadCardsChangeset() {
        Observable observable = this.repository.countPending().flatMapObservable(new CardsPageMapper<>(this));
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository\n            .…          }\n            }");
        return observable;
    }

    /**
     * Hands the metadata map to handleCardImageIds only when it is non-empty; an empty map ends
     * without items, so no image is uploaded.
     */
    public final Observable<?> getChangedImageIds() {
        Maybe maybe = this.repository.getCardMetadata().filter(ids -> !ids.isEmpty());
        CardImageIdsHandler cardImageIdsHandler = new CardImageIdsHandler(this);
        Observable observable = maybe.flatMapObservable(new FunctionAdapter(cardImageIdsHandler));
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository.getChangedIma…ble(::handleCardImageIds)");
        return observable;
    }

    @Override
    public Completable clearSyncData() {
        return this.repository.clearPending();
    }

    @Override
    public Observable<Function1<SyncState, SyncState>> syncAll() {
        // concatArray subscribes each phase only after the previous one completes, so
        // initialisation runs first and setLastSyncTimestamp runs last. An error anywhere skips
        // all remaining phases, including setLastSyncTimestamp. Each phase method is called here
        // while the array is built.
        Observable<Function1<SyncState, SyncState>> observable = Observable.concatArray(initializeTimestamp().toObservable(), removeUserCards().toObservable(), uploadCardsChangesetPhase().toObservable(), downloadCardsC().toObservable(), uploadChangedImages().toObservable(), downloadCardsI().toObservable(), syncCardIds().toObservable(), setLastSyncTimestamp().toObservable());
        Intrinsics.checkExpressionValueIsNotNull(observable, "initializeTimestamp()\n  …          .toObservable()");
        return observable;
    }

    @Override
    public boolean isEnabled() {
        // Enabled when no upload is in progress, the user is logged in and changes are pending. &&
        // short-circuits, so the blocking login check is skipped while an upload runs.
        return (this.repository.isUploadInProgress() ^ true) && isLoggedIn() && this.repository.hasPendingChanges();
    }

    public final Single<Function1<SyncState, SyncState>> setLastSyncTimestamp() {
        Single single = this.repository.flush().toSingleDefault(SyncPhases.Companion.onSyncCompleted());
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "repository.setLastSynchr…owable.printStackTrace())");
        return result;
    }

    /**
     * Phase 1: ignoreElements drops the Unit items and keeps only completion or error, after which
     * the index 1 reducer is emitted.
     */
    public final Single<Function1<SyncState, SyncState>> uploadCardsChangesetPhase() {
        Single single = tryUploadCardsChangeset().ignoreElements().toSingleDefault(SyncPhases.Companion.onPhaseCompleted(1));
        Intrinsics.checkExpressionValueIsNotNull(single, "tryUploadCardsChangeset(…es.onPhaseCompleted(ONE))");
        return single;
    }

    /**
     * Phase 3 has the same shape as phase 1 but covers changed card images. With no changed
     * images, the reducer is emitted right away.
     */
    public final Single<Function1<SyncState, SyncState>> uploadChangedImages() {
        Single single = getChangedImageIds().ignoreElements().toSingleDefault(SyncPhases.Companion.onPhaseCompleted(3));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "tryUploadCardsChangesetT…owable.printStackTrace())");
        return result;
    }

    @Override
    public String getStatusText() {
        long lastSyncTimestamp = this.repository.getLastUploadTimestamp();
        String lastSync = this.resourcesRepository.getString(R.string.last_sync);
        boolean loggedIn = isLoggedIn();
        // Logged in with a timestamp of -1 gives the label, a line break and the never text.
        // Logged in with sync enabled gives the label and formatLastSyncTime. Any other case,
        // including logged out, gives an empty string; isLoggedIn blocks, so this method does too.
        return loggedIn && lastSyncTimestamp == -1L ? lastSync + " \n " + this.resourcesRepository.getString(R.string.sync_never)
                : loggedIn && this.repository.isSyncEnabled() ? lastSync + " " + formatLastSyncTime(lastSyncTimestamp) : "";
    }

    /**
     * range emits indexes 0 to size-1, and concatMap waits for each CardImageUploader source to
     * finish before starting the next. Example: 3 entries give 0, 1, 2 in turn; an empty map emits
     * nothing.
     */
    public final Observable<?> handleCardImageIds(Map<String, String> map) {
        Observable observable = Observable.range(0, map.size()).concatMap(new CardImageUploader<>(this, map));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Observable result = observable.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable\n            .…owable.printStackTrace())");
        return result;
    }

    public static final Observable access$handleCardImageIds(CardSyncUseCase cardSyncUseCase, Map map) {
        return cardSyncUseCase.handleCardImageIds(map);
    }

    public static final Single access$downloadCardsByIds(CardSyncUseCase cardSyncUseCase, List list) {
        return cardSyncUseCase.downloadCardsByIds(list);
    }

    /**
     * flatMapCompletable merges the per-id downloads, so they may overlap and finish in any order.
     * The first error fails the whole Single, and an empty list completes at once with the index 5
     * reducer.
     */
    public final Single<Function1<SyncState, SyncState>> downloadCardsByIds(List<String> list) {
        Single single = Observable.fromIterable(list).flatMapCompletable(new CardDownloader<>(this)).toSingleDefault(SyncPhases.Companion.onPhaseCompleted(5));
        Function1 errorPrinter = ThrowableFactory.createTrace$default(false, 1, null);
        Object consumer = errorPrinter;
        Single result = single.doOnError((Consumer) (consumer != null ? new ConsumerAdapter(errorPrinter) : consumer));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable\n             …owable.printStackTrace())");
        return result;
    }

    @Override
    public Completable resetSyncState() {
        return this.repository.resetState();
    }
}
