/*
 * A storage contract for sync bookkeeping. Each getter returns what its setter, or
 * updateLastSyncTimestamp, last stored; the latter takes no argument, so the implementation picks
 * the time. The card id list grows through addCardsIds and shrinks one id at a time through
 * removeCardId.
 */
package unnamed;

import java.util.List;

/**
 * The sync state that the sync keeps between runs: the backup switch, the data and image
 * timestamps of the last changesets, the time of the last sync, the app version the sync ran
 * with and the ids of the cards known to the server.
 */
public interface SyncCallback {
    void setBackupState(boolean enabled);

    boolean getBackupState();

    long getDataTimestamp();

    long getImageTimestamp();

    long getLastSyncTimestamp();

    void setDataTimestamp(long timestamp);

    void setImageTimestamp(long timestamp);

    void updateLastSyncTimestamp();

    void resetAppVersionForSync();

    int getAppVersionForSync();

    List<String> getCardsIds();

    void addCardsIds(List<String> cardsIds);

    boolean removeCardId(String cardId);
}
