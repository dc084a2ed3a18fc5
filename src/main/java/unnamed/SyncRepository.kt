package unnamed

import android.content.Context
import com.mitavik.mobile.bcr.data.repository.sync.SyncApi
import io.reactivex.Completable
import unnamed.Single
import unnamed.HttpException
import retrofit2.Response
import unnamed.SyncFailure.SyncInterruptedException

class SyncRepository constructor(context: Context,
                                 deviceInfo: DeviceInfo,
                                 installInfo: InstallInfo,
                                 api: SyncApi,
                                 syncDataPreferences: SyncCallback,
                                 syncPreferences: SyncPreferences,
                                 syncDatabaseManager: CardContactSync,
                                 databaseManager: DatabaseManager,
                                 networkInfo: NetworkInfo,
                                 securePreferences: SecurePreferences,
                                 schedulerProvider: SchedulerProvider) : SyncInteractor {

    private val context: Context
    private val deviceInfo: DeviceInfo
    private val installInfo: InstallInfo
    private val api: SyncApi
    private val syncDataPreferences: SyncCallback
    private val syncPreferences: SyncPreferences
    private val schedulerProvider: SchedulerProvider
    private val syncDatabaseManager: CardContactSync
    private val databaseManager: DatabaseManager
    private val networkInfo: NetworkInfo
    private val securePreferences: SecurePreferences

    init {
        this.context = context
        this.deviceInfo = deviceInfo
        this.installInfo = installInfo
        this.api = api
        this.syncDataPreferences = syncDataPreferences
        this.syncPreferences = syncPreferences
        this.syncDatabaseManager = syncDatabaseManager
        this.databaseManager = databaseManager
        this.networkInfo = networkInfo
        this.securePreferences = securePreferences
        this.schedulerProvider = schedulerProvider
    }

    override fun getLastSyncTimestamp() = syncDataPreferences.getLastSyncTime()

    override fun isFirstSyncDone() = syncDataPreferences.isFirstSyncDone()

    override fun isNetworkAvailable() = NetworkUtils.isWifiConnected(context) || NetworkUtils.isMobileConnected(context)

    override fun getPendingCount() = databaseManager.getContactsCount()

    override fun downloadCards(): Completable {
        val cachedCardImagesChangesetDownload = api.downloadCardImageChangesetList(
                request = ChangesetRequest(
                        deviceInfo.getAppVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getImageSyncTimestamp().toString(),
                        deviceInfo.getDeviceName(),
                        installInfo.getInstallId()))
        // Each changeset request is keyed by the stored image sync timestamp, so the server only
        // returns image changes since that point; install id fills both the second and fifth
        // fields.
        return cachedCardImagesChangesetDownload.flatMapCompletable(DownloadCardImageReference(this))
                .doOnError(Logging.createTrace())
    }

    override fun downloadCardChanges(): Completable {
        val cachedCardsChangesetDownload = api.downloadCardChangeset(
                request = ChangesetRequest(
                        deviceInfo.getAppVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getCardSyncTimestamp().toString(),
                        deviceInfo.getDeviceName(),
                        installInfo.getInstallId()))
        // Card changes use the card sync timestamp, not the image one; the two timestamps advance
        // independently.
        return cachedCardsChangesetDownload.flatMapCompletable(DownloadCardChangesHandler(this))
    }

    override fun deleteUserCards(): Completable {
        val userCardsObservable = api.deleteUserCards(
                request = ChangesetRequest(
                        deviceInfo.getAppVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getCardSyncTimestamp().toString(),
                        deviceInfo.getDeviceName(),
                        installInfo.getInstallId()))
        // Errors from the delete call are routed through UserCardsDeleteError instead of failing
        // the chain directly, and the logger runs only when the resulting stream completes.
        return userCardsObservable.onErrorResumeNext(UserCardsDeleteError(this))
                .doOnComplete(UserCardsDeleteLogger.instance)
    }

    @Throws(DatabaseException::class)
    override fun clearSyncFlags(): Completable {
        return Completable.fromCallable(ClearSyncFlagsCallable(this))
                .doOnError(Logging.createTrace())
    }

    override fun resetSyncState(): Completable {
        return Completable.fromCallable(ResetSyncStateCallable(this))
                .doOnError(Logging.createTrace())
    }

    /**
     * The count is loaded on subscription, not when this method is called, so each subscriber
     * reads a fresh value.
     */
    override fun getSyncStatus(): Single<Int> {
        return Single.fromCallable(PendingCountLoader(this))
                .doOnError(Logging.createTrace())
    }

    /**
     * Sync needs a connection type that is both active and permitted by the user; being connected
     * to mobile data alone is not enough if mobile sync is disallowed.
     */
    override fun isSyncAllowed(): Boolean {
        val haveAllowedWiFiConnection = (networkInfo.isWifiSyncAllowed() && NetworkUtils.isWifiConnected(context))
        val havePlansConnection = (networkInfo.isMobileSyncAllowed() && NetworkUtils.isMobileConnected(context))
        return (haveAllowedWiFiConnection || havePlansConnection)
    }

    override fun getGeoGroups(): Single<Map<String, String>> {
        return Single.fromCallable(SyncStatusLoader(this))
                .doOnError(Logging.createTrace())
    }

    /**
     * These handlers share handleResponse, so a non-2xx response never runs its success handler
     * and always turns into SyncInterruptedException carrying the HTTP code.
     */
    private fun handleCardChangeset(response: Response<CardsChangesetModel>): Completable {
        return handleResponse(response, CardChangesetHandler(this, response))
    }

    private fun handleCardImagesResponse(response: Response<CardImages>): Completable {
        return handleResponse(response, CardImagesHandler(this, response))
    }

    private fun handleImageChangesetResponse(response: Response<CardsImageChangesetModel>): Completable {
        return handleResponse(response, CardsImageChangesetHandler(this, response))
    }

    private fun handleUploadResponse(response: Response<UploadCardsResponseModel>): Completable {
        return handleResponse(response, CardsResponseHandler(this, response))
    }

    private fun uploadCardsResponse(response: Response<UploadCardsResponseModel>, cards: Array<Card>): Completable {
        return handleResponse(response, CardUpdateCoroutine(this, response, cards))
    }

    /**
     * Setting both timestamps to -1 makes the next changeset requests send "-1", so the following
     * downloads are not limited to recent changes.
     */
    override fun resetSyncTimestamps() {
        syncDataPreferences.setCardSyncTimestamp(-1L)
        syncDataPreferences.setImageSyncTimestamp(-1L)
    }

    override fun scheduleSync(): Completable {
        // The emitter runs on the computation scheduler, so its work does not block the
        // subscribing thread.
        return Completable.create(LastTokenEmitter(this))
                .subscribeOn(schedulerProvider.computation())
    }

    /**
     * Network errors handling.
     */
    private fun rethrowNonApiError(error: Throwable): Nothing {
        if (error is HttpException) {
            throw error
        } else {
            Logging.createTrace()
        }
        throw error
    }

    override fun checkSyncState() {
        // A flag of 0 means this check has not run yet; backup is turned off once and the flag
        // updated so later calls do nothing.
        if (syncDataPreferences.getSyncStateFlag() == 0) {
            setBackupEnabled(false)
            syncDataPreferences.updateSyncStateFlag()
        }
    }

    override fun disableBackup(): Completable {
        return Completable.fromAction(DisableBackupAction(this))
    }

    override fun disableReferences(): Completable {
        return Completable.fromCallable(DisableReferencesCallable(this))
    }

    override fun uploadCards(i: Int, bcrCards: Array<Card>): Completable {
        val json = deviceInfo.getAppVersionCode().toString()
        val value = installInfo.getInstallId()
        val ci = syncDataPreferences.getCardSyncTimestamp().toString()
        val rt = deviceInfo.getDeviceName()
        val device = installInfo.getInstallId()
        // Geo groups are computed for exactly the cards being uploaded and sent in the same
        // request body.
        val cachedGeoCoordinates = syncDatabaseManager.getGeoGroups(bcrCards)
        return api.uploadCardChangeset(request = UploadCardChangesetRequestBody(json, value, ci, rt, device, bcrCards, cachedGeoCoordinates))
                .flatMapCompletable(UploadCardsFunction(this, bcrCards))
                .doOnError(Logging.createTrace())
    }

    private fun deleteGeoGroups(geoGroups: Array<CityInfo>?) {
        // Null or empty arrays skip the database update entirely.
        if (!geoGroups.isNullOrEmpty()) {
            syncDatabaseManager.updateLocations(geoGroups)
        }
    }

    override fun downloadImage(id: String): Completable {
        return api.downloadImage(
                request = ImageDownloadRequest(
                        deviceInfo.getAppVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getImageSyncTimestamp().toString(),
                        deviceInfo.getDeviceName(),
                        installInfo.getInstallId(),
                        id)).flatMapCompletable(DownloadImageHandler(this))
                .doOnError(Logging.createTrace())
    }

    /**
     * onSuccess runs synchronously while the Completable is built, before anyone subscribes, so
     * its side effects happen even if the result is never subscribed.
     */
    private fun <T> handleResponse(response: Response<T>, onSuccess: () -> Unit): Completable {
        return if (response.isSuccessful) {
            onSuccess()
            Completable.complete()
        } else {
            Completable.error(SyncInterruptedException(code = response.code()))
        }
    }

    override fun setBackupEnabled(enabled: Boolean) {
        syncDataPreferences.setBackupEnabled(enabled)
    }

    override fun getImageChangesets(contactId: String, cardId: String): Completable {
        val collection = syncDatabaseManager.loadImages(contactId, cardId)
        return uploadImageChangesets(collection.toTypedArray())
    }

    override fun getContactsForUpload(i: Int): Array<Card> {
        // The argument is not used; batches are always capped at 500 changed cards.
        return syncDatabaseManager.loadChangedBatch(500)
    }

    private fun uploadImageChangesets(images: Array<CardImages.CardImage>): Completable {
        val filesUpload = api.uploadImageCardChangeset(
                request = ImageChangesetRequest(
                        deviceInfo.getAppVersionCode().toString(),
                        installInfo.getInstallId(),
                        syncDataPreferences.getImageSyncTimestamp().toString(),
                        deviceInfo.getDeviceName(),
                        installInfo.getInstallId(),
                        images))
        // Errors from the upload are replaced by ImageChangesetSuccess before the success mapping,
        // so a failed call can still continue down the flatMap branch.
        return filesUpload
                .onErrorResumeNext(ImageChangesetSuccess(this))
                .flatMapCompletable(ImageChangesetError(this))
    }

    override fun isSyncEnabled(): Boolean {
        return syncPreferences.isSyncEnabled()
    }

    private fun uploadCardsInBatches(cards: Array<Card>?) {
        // Null or empty input returns before any batch is synced.
        if (cards.isNullOrEmpty()) return
        val length = cards.size
        // Walks 0..length in steps of 500, each step covering one chunk of cards
        for (first in 0..length step 500) {
            val i = Math.min(first + 500, length)
            syncDatabaseManager.syncBatch(cards, first, i)
        }
    }

    override fun getCardIds(): Single<List<String>> {
        return Single.fromCallable(CardIdsLoader(this))
    }

    private fun handleError(error: Throwable): Completable {
        return if (error is HttpException) {
            Completable.error(error)
        } else {
            Logging.createTrace()
            Completable.error(error)
        }
    }

    companion object
}
