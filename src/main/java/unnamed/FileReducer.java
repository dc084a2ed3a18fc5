/*
 * Builds the reducer the album list applies when a watched file is gone. invoke takes the previous
 * state, removes the file from its choice with FileFilterReducer.withoutFile, and returns a copy
 * that differs only in that choice.
 */
package unnamed;

import java.io.File;

/**
 * A watched image file has gone: the album list drops it from the choice, as FileFilterReducer
 * does for the image grid (with the same withoutFile).
 */
public final class FileReducer extends FunctionBase<BucketsViewState> implements Function1<BucketsViewState, BucketsViewState> {
    /**
     * Set once; every application of this reducer removes the same file.
     */
    public final File file;

    public FileReducer(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        Intrinsics.checkNotNullParameter(previousViewState, "previousViewState");
        Choice choice = FileFilterReducer.withoutFile(previousViewState.getChoice(), this.file);
        // Mask 119 keeps every field but the choice.
        return BucketsViewState.copyWithDefaults(previousViewState, false, null, null, choice, null, false, false, 119, null);
    }
}
