package unnamed

import android.content.Context
import com.mitavik.mobile.bcr.data.repository.sync.SyncApi
import unnamed.SyncFailure.SyncInterruptedException

/**
 * The cloud sync's data side (CardsUploadApi, the sync repository that CardSyncUseCase runs in
 * phases): the changesets of cards and card images go up to the sync server and come down from
 * it, each keyed by the timestamp that the last changeset of its kind left in the sync state.
 */
class SyncRepository constructor(context: Context,
                                 deviceInfo: DeviceInfo,
                                 installInfo: InstallInfo,
                                 api: SyncApi,
                                 syncDataPreferences: SyncCallback,
                                 syncPreferences: Stoppable,
                                 syncDatabaseManager: CardContactSync,
                                 databaseManager: DatabaseManager,
                                 schedulerProvider: SchedulerProvider) : SyncInteractor, CardsUploadApi {

    private val context: Context
    private val deviceInfo: DeviceInfo
    private val installInfo: InstallInfo
    private val api: SyncApi
    private val syncDataPreferences: SyncCallback
    private val syncPreferences: Stoppable
    private val schedulerProvider: SchedulerProvider
    private val syncDatabaseManager: CardContactSync
    private val databaseManager: DatabaseManager

    init {
        this.context = context
        this.deviceInfo = deviceInfo
        this.installInfo = installInfo
        this.api = api
        this.syncDataPreferences = syncDataPreferences
        this.syncPreferences = syncPreferences
        this.syncDatabaseManager = syncDatabaseManager
        this.databaseManager = databaseManager
        this.schedulerProvider = schedulerProvider
    }

    override fun getLastUploadTimestamp() = syncDataPreferences.getLastSyncTimestamp()

    /**
     * A sync needs a connection: without one the card holder tells that there is none instead of
     * starting it.
     */
    override fun hasPendingChanges() = NetworkUtils.isNetworkConnected(context)

    override fun getPendingCount() = databaseManager.getContactsCount()

    /** The image changesets since the image sync timestamp: the ids of the cards to fetch. */
    override fun retryFailed(): Completable {
        val cachedCardImagesChangesetDownload = api.downloadCardImageChangesetList(CONTENT_TYPE,
                GetChangesetModel(
                        installInfo.getVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getImageTimestamp().toString(),
                        DeviceInfo.getDeviceName(),
                        installInfo.getInstallId()))
        // Each changeset request is keyed by the stored image sync timestamp, so the server only
        // returns image changes since that point; install id fills both the second and fifth
        // fields.
        return cachedCardImagesChangesetDownload.flatMapCompletable { DownloadCardImageReference(this).invoke(it) }
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    /** The card changesets since the card sync timestamp, written to the card database. */
    override fun syncAll(): Completable {
        val cachedCardsChangesetDownload = api.downloadCardChangeset(CONTENT_TYPE,
                GetChangesetModel(
                        installInfo.getVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getDataTimestamp().toString(),
                        DeviceInfo.getDeviceName(),
                        installInfo.getInstallId()))
        // Card changes use the card sync timestamp, not the image one; the two timestamps advance
        // independently.
        return cachedCardsChangesetDownload.flatMapCompletable { handleCardChangeset(it) }
    }

    override fun clearUploadQueue(): Completable {
        val userCardsObservable = api.deleteUserCards(CONTENT_TYPE,
                GetChangesetModel(
                        installInfo.getVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getDataTimestamp().toString(),
                        DeviceInfo.getDeviceName(),
                        installInfo.getInstallId()))
        // Errors from the delete call are routed through ForwardCodeErrorReference instead of
        // failing the chain directly, and the logger runs when the request is made.
        return userCardsObservable.onErrorResumeNext { ForwardCodeErrorReference(this).invoke(it) }
                .doOnSubscribe(UserCardsDeleteLogger.INSTANCE)
    }

    /** Signing out: the sync state starts over and every card is to be uploaded again. */
    override fun clearPending(): Completable {
        return Completable.fromCallable(SyncTask<Any>(this))
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    /** A new account: the next changesets are not limited to recent changes. */
    override fun resetState(): Completable {
        return Completable.fromAction { resetSyncTimestamps() }
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    /**
     * The count is loaded on subscription, not when this method is called, so each subscriber
     * reads a fresh value.
     */
    override fun countPending(): Single<Int> {
        return Single.fromCallable { syncDatabaseManager.countChanged() }
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    /** The cards whose images wait for upload, card row id to card id. */
    override fun getCardMetadata(): Single<Map<String, String>> {
        return Single.fromCallable { syncDatabaseManager.getPendingCardIds() ?: emptyMap<String, String>() }
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    /**
     * These handlers share handleResponse, so a non-2xx response never runs its success handler
     * and always turns into SyncInterruptedException carrying the HTTP code.
     */
    private fun handleCardChangeset(response: Response<CardsChangesetModel>): Completable {
        return handleResponse(response, SaveProfileTask(this, response))
    }

    private fun handleCardImagesResponse(response: Response<CardImages>): Completable {
        return handleResponse(response, SaveSubscriptionAction(this, response))
    }

    private fun handleImageChangesetResponse(response: Response<CardsImageChangesetModel>): Completable {
        return handleResponse(response, DownloadCardImagesTask(this, response))
    }

    private fun handleUploadResponse(response: Response<UploadCardsResponseModel>): Completable {
        // The uploaded images' cards are done with, unless they changed again meanwhile.
        return handleResponse(response, Function0 {
            val results = response.body()?.results
            if (!results.isNullOrEmpty()) syncDatabaseManager.markImagesUploaded(results)
        })
    }

    private fun uploadCardsResponse(response: Response<UploadCardsResponseModel>, cards: Array<Card>): Completable {
        return handleResponse(response, CardUpdateCoroutine(this, response, cards))
    }

    /**
     * Setting both timestamps to -1 makes the next changeset requests send "-1", so the following
     * downloads are not limited to recent changes.
     */
    fun resetSyncTimestamps() {
        syncDataPreferences.setDataTimestamp(-1L)
        syncDataPreferences.setImageTimestamp(-1L)
    }

    /** Called once the card database has been created anew, so that the sync starts over for it. */
    override fun upload() = resetSyncTimestamps()

    /** The sync's first step: the repository checks its sync state before anything is sent. */
    override fun reset() = checkSyncState()

    fun checkSyncState() {
        // A flag of 0 means this check has not run yet; backup is turned off once and the flag
        // updated so later calls do nothing.
        if (syncDataPreferences.getAppVersionForSync() == 0) {
            setBackupEnabled(false)
            syncDataPreferences.resetAppVersionForSync()
        }
    }

    /** Stops the sync: the card holder's sync switch goes off. */
    override fun cancelUploads(): Completable {
        return Completable.fromAction(StopRunnable(this))
    }

    /** A restored backup replaces the user's cards in the cloud: the sync deletes them first. */
    override fun hasCards() = syncDataPreferences.getBackupState()

    /** Every card is uploaded again, and the restored backup counts as handed on. */
    override fun uploadAllCards(): Completable {
        return Completable.fromAction {
            syncDatabaseManager.markAllChanged()
            setBackupEnabled(false)
        }
    }

    override fun flush(): Completable {
        return Completable.fromAction { syncDataPreferences.updateLastSyncTimestamp() }
    }

    override fun uploadCardsChangeset(i: Int, bcrCards: Array<Card>?): Completable {
        // The page's changed cards; none (null) leaves nothing to send.
        if (bcrCards.isNullOrEmpty()) return Completable.complete()
        val json = installInfo.getVersionCode().toString()
        val value = installInfo.getInstallId()
        val ci = syncDataPreferences.getDataTimestamp().toString()
        val rt = DeviceInfo.getDeviceName()
        val device = installInfo.getInstallId()
        // Geo groups are computed for exactly the cards being uploaded and sent in the same
        // request body.
        val cachedGeoCoordinates = syncDatabaseManager.loadGeoLocations(bcrCards) ?: emptyArray()
        return api.uploadCardChangeset(CONTENT_TYPE, UploadCardChangesetRequestBody(json, value, ci, rt, device, bcrCards, cachedGeoCoordinates))
                .flatMapCompletable { uploadCardsResponse(it, bcrCards) }
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    private fun deleteGeoGroups(geoGroups: Array<CityInfo>?) {
        // Null or empty arrays skip the database update entirely.
        if (!geoGroups.isNullOrEmpty()) {
            syncDatabaseManager.updateLocations(geoGroups)
        }
    }

    /** Downloads the images of one card by its id. */
    override fun deleteCard(id: String): Completable {
        return api.downloadImage(CONTENT_TYPE,
                GetImageModel(
                        installInfo.getVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getImageTimestamp().toString(),
                        DeviceInfo.getDeviceName(),
                        installInfo.getInstallId(),
                        id)).flatMapCompletable { HandleDownloadImageByIdFunction(this).invoke(it) }
                .doOnError(ConsumerAdapter(ThrowableFactory.createTrace(false)))
    }

    /**
     * onSuccess runs synchronously while the Completable is built, before anyone subscribes, so
     * its side effects happen even if the result is never subscribed.
     */
    private fun <T> handleResponse(response: Response<T>, onSuccess: Function0<*>): Completable {
        return if (response.isSuccessful) {
            onSuccess.invoke()
            Completable.complete()
        } else {
            Completable.error(SyncInterruptedException(response.code()))
        }
    }

    fun setBackupEnabled(enabled: Boolean) {
        syncDataPreferences.setBackupState(enabled)
    }

    /** Uploads the images of one card (its row id and card id). */
    override fun renameCard(contactId: String, cardId: String): Completable {
        val collection = syncDatabaseManager.loadImages(contactId, cardId) ?: return Completable.complete()
        return uploadImageChangesets(collection.toTypedArray())
    }

    override fun defaultCards(i: Int): Array<Card>? {
        // The argument is not used; batches are always capped at 500 changed cards.
        return syncDatabaseManager.loadChangedBatch(500)
    }

    private fun uploadImageChangesets(images: Array<CardImages.CardImage>): Completable {
        val filesUpload = api.uploadImageCardChangeset(CONTENT_TYPE,
                UploadImageChangesetModel(
                        installInfo.getVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getImageTimestamp().toString(),
                        DeviceInfo.getDeviceName(),
                        installInfo.getInstallId(),
                        images))
        return filesUpload.flatMapCompletable { handleUploadResponse(it) }
    }

    /** The user's sync switch: on until the sync is stopped. */
    override fun isSyncEnabled(): Boolean {
        return !syncPreferences.isStopped()
    }

    /** A stopped sync waits: it neither starts nor asks for a sign-in. */
    override fun isUploadInProgress() = syncPreferences.isStopped()

    private fun uploadCardsInBatches(cards: Array<Card>?) {
        // Null or empty input returns before any batch is synced.
        if (cards.isNullOrEmpty()) return
        val length = cards.size
        // Walks 0 until length in steps of 500, each step covering one chunk of cards
        for (first in 0 until length step 500) {
            val i = Math.min(first + 500, length)
            syncDatabaseManager.syncBatch(cards, first, i)
        }
    }

    /** The ids of the cards whose images changed on the server and are still to be fetched. */
    override fun getCardIds(): Single<List<String>> {
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable(ListLoader(this)) as Single<List<String>>
    }

    private fun handleError(error: Throwable): Completable {
        return if (error is HttpException) {
            Completable.error(error)
        } else {
            ThrowableFactory.createTrace(false).invoke(error)
            Completable.error(error)
        }
    }

    /** The sync keeps no cache of its own beyond its state, which the next changesets renew. */
    override fun clearCache() = resetSyncTimestamps()

    /** Uploads follow the sync switch, which stop() turns off. */
    override fun setAutoUpload(enabled: Boolean) {
        if (!enabled) syncPreferences.stop()
    }

    companion object {
        private const val CONTENT_TYPE = "application/json"

        @JvmStatic
        fun getSyncDataPreferences(repository: SyncRepository) = repository.syncDataPreferences

        @JvmStatic
        fun getSyncPreferences(repository: SyncRepository) = repository.syncPreferences

        @JvmStatic
        fun getSyncDatabaseManager(repository: SyncRepository) = repository.syncDatabaseManager

        @JvmStatic
        fun accessHandleDownloadCardImageChangesetListResponse(repository: SyncRepository,
                                                               response: Response<CardsImageChangesetModel>) =
                repository.handleImageChangesetResponse(response)

        @JvmStatic
        fun callHandleDownloadImageByIdResponse(repository: SyncRepository, response: Response<CardImages>) =
                repository.handleCardImagesResponse(response)

        @JvmStatic
        fun mapUploadError(repository: SyncRepository, error: Throwable) = repository.handleError(error)

        @JvmStatic
        fun saveCardChangeset(repository: SyncRepository, cards: Array<Card>?) = repository.uploadCardsInBatches(cards)

        @JvmStatic
        fun saveGeoGroups(repository: SyncRepository, geoGroups: Array<CityInfo>?) = repository.deleteGeoGroups(geoGroups)
    }
}
