/*
 * Stores the result of a card-image changeset response in the sync preferences. It collects the
 * card id of each image in the payload, adds those ids, and then saves the payload's last
 * timestamp. invoke runs this and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

public final class DownloadCardImagesTask extends Lambda implements Function0 {
    public final SyncRepository repository;
    public final Response provider;

    @Override
    public Object invoke() {
        downloadCardImages();
        return Unit.INSTANCE;
    }

    public final void downloadCardImages() {
        CardsImageChangesetModel payload = (CardsImageChangesetModel) this.provider.body();
        // A response without a body changes nothing.
        if (payload != null) {
            try {
                // never runs; lets the checked exception be caught below
                if (false) {
                    throw (ContactStorageException) null;
                }
                CardImages.CardImage[] changesetList = payload.getCardImageChangesetList();
                // When the list is null, no ids are added, but the timestamp below is still saved.
                if (changesetList != null) {
                    ArrayList<String> cardIds = new ArrayList<>(changesetList.length);
                    for (CardImages.CardImage cardImageData : changesetList) {
                        cardIds.add(cardImageData.getCardId());
                    }
                    SyncRepository.getSyncDataPreferences(this.repository).addCardsIds(cardIds);
                }
                SyncRepository.getSyncDataPreferences(this.repository).setImageTimestamp(payload.getLastTimestamp());
            } catch (ContactStorageException error) {
                Logger3.warning("SyncRepositoryImpl", "downloadCardImageChangeset: error", error);
            }
        }
    }

    public DownloadCardImagesTask(SyncRepository syncRepository, Response responseProvider) {
        super(0);
        this.repository = syncRepository;
        this.provider = responseProvider;
    }
}
