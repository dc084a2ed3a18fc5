/*
 * Reducer that rebuilds bucket image view state from one load state: a header row, one row per
 * loaded image and a trailing placeholder while scanning. It also marks permission as granted and
 * sets the empty flag when the load has no images.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ViewStateReducer2 extends Lambda<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public final ImagesLoadState.LoadState input;

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        // When not scanning, no placeholder is added, so a finished empty load shows only the
        // header.
        List placeholders = this.input.isScanning() ? CollectionUtils.singletonList(BucketImagesViewState.ViewItem.Placeholder.INSTANCE) : Collections2.emptyList();
        List headers = CollectionUtils.singletonList(BucketImagesViewState.ViewItem.Header.INSTANCE);
        Iterable items = this.input.getImages();
        Collection imageItems = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        for (BucketImage image : (Iterable<BucketImage>) items) {
            imageItems.add(new BucketImagesViewState.ViewItem.ImageItem(image));
        }

        // The order is header, then images, then placeholder, so the header stays first even when
        // there are no images.
        List viewItems = StreamUtils.concat(StreamUtils.concat(headers, imageItems), placeholders);
        boolean empty = this.input.getImages().isEmpty();
        PermissionState permissionState = PermissionState.GRANTED;
        // mask 160: the sixth and eighth values keep their defaults
        return BucketImagesViewState.copyWithDefaults$default(previousViewState, true, false, Collections2.emptyList(), null, false, null, permissionState, null, viewItems, empty, 160, null);
    }

    public ViewStateReducer2(ImagesLoadState.LoadState loadState) {
        super(1);
        this.input = loadState;
    }
}
