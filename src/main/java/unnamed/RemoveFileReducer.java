/*
 * Builds the file's Uri, collects every image whose Uri equals it, and returns a copy of the state
 * with those images gone from both the image list and the selection.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Removes the images of the given file from the state.
 */
public final class RemoveFileReducer extends FunctionBase<ImagesLoadState.LoadState> implements Function1<
        ImagesLoadState.LoadState,
        ImagesLoadState.LoadState> {

    public final File file;

    public RemoveFileReducer(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState) {
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        Uri uri = Uri.fromFile(file);
        Iterable images = previousState.getImages();
        Collection removed = new ArrayList();
        for (Object image : images) {
            // Matching uses Uri equality on the value built from the file.
            if (Intrinsics.areEqual(uri, ((BucketImage) image).getUri())) {
                removed.add(image);
            }
        }
        // Mask 415 sets bits 0 to 4, 7 and 8 and leaves only bits 5 and 6 clear, the positions of
        // the new image and selection arguments. When nothing matched, removed is empty and both
        // lists keep their contents.
        return ImagesLoadState.LoadState.copyWithDefaults$default(
                previousState,
                false,
                false,
                false,
                false,
                false,
                StreamUtils.minus(previousState.getImages(), removed),
                SelectionUtils.filterSelection(previousState.getSelectedImages(), removed),
                0L,
                0L,
                415,
                null);
    }
}
