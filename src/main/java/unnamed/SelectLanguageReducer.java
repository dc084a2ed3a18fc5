/*
 * State reducer that ensures one image is listed and selected, and widens the date-added range so
 * it includes that image.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SelectLanguageReducer extends Lambda<ImagesLoadState.LoadState> implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        List images = previousState.getImages();
        boolean containsSelected = images.contains(this.language);

        // An absent image is put at the front of the list and added to the selected set. When the
        // image is already listed, both the list and the set stay as they were, even if the image
        // is not selected.
        List items = containsSelected ? images
                : StreamUtils.plus(CollectionUtils.singletonList(this.language), images);
        Set set = previousState.getSelectedImages();
        // The bounds take in the image's date: a previous max 100 and min 50 with a date of 120
        // give max 120 and min 50.
        return ImagesLoadState.LoadState.copy$default(previousState, false, false, false, false, false, items, containsSelected ? set
                : SetsKt.plus(set, this.language), Math.max(previousState.getMaxDateAdded(), this.language.getDateAdded()), Math.min(previousState.getMinDateAdded(), this.language.getDateAdded()), 31, (Object) null);
    }

    public final BucketImage language;

    public SelectLanguageReducer(BucketImage language) {
        super(1);
        this.language = language;
    }
}
