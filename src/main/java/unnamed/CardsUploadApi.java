package unnamed;

import java.util.List;
import java.util.Map;

public interface CardsUploadApi {
    /**
     * Companion always refers to the single Holder instance.
     */
    Holder Companion = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    Completable cancelUploads();
    Completable clearPending();
    Completable clearUploadQueue();
    void clearCache();
    Single<Integer> countPending();
    Card[] defaultCards(int size);
    Completable deleteCard(String id);
    Completable flush();
    Single<List<String>> getCardIds();
    Single<Map<String, String>> getCardMetadata();
    long getLastUploadTimestamp();
    int getPendingCount();
    boolean hasCards();
    boolean hasPendingChanges();
    boolean isSyncEnabled();
    boolean isUploadInProgress();
    Completable renameCard(String id, String newName);
    Completable resetState();
    Completable retryFailed();
    void reset();
    void setAutoUpload(boolean enabled);

    Completable syncAll();

    /**
     * Called once the card database has been created anew, so that the sync starts over for it.
     */
    void upload();

    Completable uploadAllCards();

    Completable uploadCardsChangeset(int updatedSize, Card[] updatedCards);


    /**
     * Holds the default-argument helper for uploadCardsChangeset.
     */
    final class DefaultsImpl {

        /**
         * Calls {@link #uploadCardsChangeset(int, Card[])} with default values for the
         * parameters flagged in the mask.
         *
         * @param updatedSize the updated size, 0 if bit 1 of the mask is set.
         * @param updatedCards the updated cards, {@link #defaultCards(int)} if bit 2 of the mask is set.
         * @param mask mask of parameters that take their default value.
         * @param $this must be null; super calls with default arguments are not supported.
         *
         * @see #uploadCardsChangeset(int, Card[])
         */
        public static Completable uploadCardsChangesetDefault(
                CardsUploadApi instance,
                int updatedSize,
                Card[] updatedCards,
                int mask,
                Object $this) {
            // A non-null $this means a super call with defaults, which is rejected.
            if ($this != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadCardsChangeset");
            }
            // Bit 1 is applied before bit 2, so defaultCards receives the defaulted size. Example:
            // mask 3 calls defaultCards(0).
            if ((mask & 1) != 0) {
                updatedSize = 0;
            }
            if ((mask & 2) != 0) {
                // When bit 2 is set, the passed updatedCards is ignored.
                updatedCards = instance.defaultCards(updatedSize);
            }
            return instance.uploadCardsChangeset(updatedSize, updatedCards);
        }
    }

}
