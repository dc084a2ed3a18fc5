package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The part of the card sync that the build holds so far: it keeps the sync state in
 * {@link SyncCallback} and starts the sync over when the card database is created anew
 * (SyncRepository's resetSyncTimestamps). The uploads themselves belong to SyncRepository, which
 * is not in the build yet; until it is, they report that they are not available.
 */
public final class CardsUploadRepository implements CardsUploadApi {
    public final SyncCallback syncDataPreferences;
    public final Stoppable syncPreferences;

    public CardsUploadRepository(SyncCallback syncDataPreferences, Stoppable syncPreferences) {
        Intrinsics.checkNotNullParameter(syncDataPreferences, "syncDataPreferences");
        Intrinsics.checkNotNullParameter(syncPreferences, "syncPreferences");
        this.syncDataPreferences = syncDataPreferences;
        this.syncPreferences = syncPreferences;
    }

    /** The user's sync switch: on until the sync is stopped. */
    @Override
    public boolean isSyncEnabled() {
        return !syncPreferences.isStopped();
    }

    @Override
    public long getLastUploadTimestamp() {
        return syncDataPreferences.getLastSyncTimestamp();
    }

    /** No upload runs while the uploads are not in the build. */
    @Override
    public boolean isUploadInProgress() {
        return false;
    }

    /** Nothing can be synced while the uploads are not in the build, so no sync is started. */
    @Override
    public boolean hasPendingChanges() {
        return false;
    }

    /**
     * Setting both timestamps to -1 makes the next changeset requests send "-1", so the following
     * downloads are not limited to recent changes.
     */
    @Override
    public void upload() {
        syncDataPreferences.setDataTimestamp(-1L);
        syncDataPreferences.setImageTimestamp(-1L);
    }

    private static UnsupportedOperationException notInBuild() {
        return new UnsupportedOperationException("The card upload (SyncRepository) is not in the build yet");
    }

    @Override public Completable cancelUploads() { throw notInBuild(); }
    @Override public Completable clearPending() { throw notInBuild(); }
    @Override public Completable clearUploadQueue() { throw notInBuild(); }
    @Override public void clearCache() { throw notInBuild(); }
    @Override public Single<Integer> countPending() { throw notInBuild(); }
    @Override public Card[] defaultCards(int size) { throw notInBuild(); }
    @Override public Completable deleteCard(String id) { throw notInBuild(); }
    @Override public Completable flush() { throw notInBuild(); }
    @Override public Single<List<String>> getCardIds() { throw notInBuild(); }
    @Override public Single<Map<String, String>> getCardMetadata() { throw notInBuild(); }
    @Override public int getPendingCount() { throw notInBuild(); }
    @Override public boolean hasCards() { throw notInBuild(); }
    @Override public Completable renameCard(String id, String newName) { throw notInBuild(); }
    @Override public Completable resetState() { throw notInBuild(); }
    @Override public Completable retryFailed() { throw notInBuild(); }
    @Override public void reset() { throw notInBuild(); }
    @Override public void setAutoUpload(boolean enabled) { throw notInBuild(); }
    @Override public Completable syncAll() { throw notInBuild(); }
    @Override public Completable uploadAllCards() { throw notInBuild(); }
    @Override public Completable uploadCardsChangeset(int updatedSize, Card[] updatedCards) { throw notInBuild(); }
}
