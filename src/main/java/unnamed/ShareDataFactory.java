/*
 * Builds the share message data by reading three string resources through the repository.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class ShareDataFactory {
    public final ResourcesRepository resourcesRepository;

    public final RecommendToFriendData buildShareData() {
        // Resources are fetched in constructor order: subject, body text, then chooser label.
        return new RecommendToFriendData(this.resourcesRepository.getString(R.string.subject_share_body),
                this.resourcesRepository.getString(R.string.text_share_body),
                this.resourcesRepository.getString(R.string.label_share));
    }

    public ShareDataFactory(ResourcesRepository resourcesRepository) {
        // A null repository is rejected at construction.
        Intrinsics.checkNotNullParameter(resourcesRepository, "resourcesRepository");
        this.resourcesRepository = resourcesRepository;
    }
}
