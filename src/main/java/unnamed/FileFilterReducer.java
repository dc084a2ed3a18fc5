/*
 * Reducer for the bucket images view state that deselects each chosen image whose Uri equals the
 * given file's file Uri. It copies the previous state and replaces only the choice.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public final class FileFilterReducer extends FunctionBase<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public final File file;

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        BucketImagesViewState copyWithDefaults;
        Intrinsics.checkNotNullParameter(previousViewState, "previousViewState");
        Choice choice = withoutFile(previousViewState.getChoice(), this.file);
        // Mask 895 keeps every field of the previous state except the choice.
        copyWithDefaults = BucketImagesViewState.copyWithDefaults$default(previousViewState, false, false, null, null, false, null, null, choice, null, false, 895, null);
        return copyWithDefaults;
    }

    /** The choice without the images of the file (the album list's FileReducer does the same). */
    public static Choice withoutFile(Choice choice, File file) {
        Iterable iterable;
        Uri photoUri = Uri.fromFile(file);
        // A single choice contributes no images, so it comes back unchanged. An item choice checks
        // its one item, and a multiple choice checks all of its items.
        if (choice instanceof Choice.SingleChoice) {
            iterable = Collections2.emptyList();
        } else if (choice instanceof Choice.ItemChoice) {
            iterable = CollectionUtils.singletonList(((Choice.ItemChoice) choice).getItem());
        } else if (choice instanceof Choice.MultipleChoice) {
            iterable = StreamUtils.asIterable(((Choice.MultipleChoice) choice).getItems());
        } else {
            // Any other Choice subtype is rejected.
            throw new NoWhenBranchMatchedException();
        }
        // Matches are collected first, so setSelected never runs while the original items are
        // being iterated.
        ArrayList matching = new ArrayList();
        for (Object element : iterable) {
            if (Intrinsics.areEqual(photoUri, ((BucketImage) element).getUri())) {
                matching.add(element);
            }
        }

        for (Object photo : matching) {
            // Each call's result feeds the next call, so the deselections accumulate.
            choice = choice.setSelected((BucketImage) photo, false);
        }
        return choice;
    }

    public FileFilterReducer(File file) {
        super(1);
        this.file = file;
    }
}
