/*
 * Builds the image grid state from one page event. A later page keeps the existing items minus any
 * placeholder, then the page's images follow as image items, and a placeholder closes the list
 * unless the page is the last. The rest of the previous state is copied through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the album's images: a first page replaces the grid, a later one is appended; a
 * placeholder row stays at the end while more pages are due.
 */
public final class FileChangeReducer extends Lambda<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public final ImageListRepository.Event event;

    public FileChangeReducer(ImageListRepository.Event event) {
        super(1);
        this.event = event;
    }

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        List<BucketImagesViewState.ViewItem> items = new ArrayList<>();
        // Placeholders are stripped before appending, so at most one stays, always at the end.
        // Example: previous [A, B, placeholder] with a page [C] that is not last gives [A, B, C,
        // placeholder].
        if (!event.isFirstPage()) {
            for (BucketImagesViewState.ViewItem item : previousViewState.getItems()) {
                if (!(item instanceof BucketImagesViewState.ViewItem.Placeholder)) {
                    items.add(item);
                }
            }
        }
        for (BucketImage image : event.getImages()) {
            items.add(new BucketImagesViewState.ViewItem.ImageItem(image));
        }
        if (!event.isLastPage()) {
            items.add(BucketImagesViewState.ViewItem.Placeholder.INSTANCE);
        }
        // Reaching this reducer implies storage access was granted. Mask 191 keeps all but the
        // permission, the items and the empty view.
        return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, false, null, null, false, null, PermissionState.GRANTED, null, items, items.isEmpty(), 191, null);
    }
}
