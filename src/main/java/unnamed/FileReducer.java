package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * A watched image file has gone: the album list drops it from the choice, as FileFilterReducer
 * does for the image grid.
 */
public final class FileReducer extends FunctionBase<BucketsViewState> implements Function1<BucketsViewState, BucketsViewState> {
    public final File file;

    public FileReducer(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        Intrinsics.checkNotNullParameter(previousViewState, "previousViewState");
        Uri photoUri = Uri.fromFile(this.file);
        Choice choice = previousViewState.getChoice();
        Iterable iterable;
        if (choice instanceof Choice.SingleChoice) {
            iterable = Collections2.emptyList();
        } else if (choice instanceof Choice.ItemChoice) {
            iterable = CollectionUtils.singletonList(((Choice.ItemChoice) choice).getSelectedItem());
        } else if (choice instanceof Choice.MultipleChoice) {
            iterable = ((Choice.MultipleChoice) choice).getSelectedItems();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList matching = new ArrayList();
        for (Object element : iterable) {
            if (Intrinsics.areEqual(photoUri, ((BucketImage) element).getUri())) {
                matching.add(element);
            }
        }
        for (Object photo : matching) {
            choice = choice.setSelected((BucketImage) photo, false);
        }
        // Mask 119 keeps every field but the choice.
        return BucketsViewState.copyWithDefaults(previousViewState, false, null, null, choice, null, false, false, 119, null);
    }
}
