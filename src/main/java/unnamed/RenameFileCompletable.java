/*
 * Renames a source file to a target as a completable task. It signals completion on success, or an
 * IOException naming both absolute paths on failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class RenameFileCompletable implements ThrowingConsumer {
    public final File source;
    public final File target;

    @Override
    public final void accept(CompletableEmitter emitter){
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        boolean result = this.source.renameTo(this.target);
        // The rename still runs if the emitter is already disposed; in that case only the signal
        // is dropped.
        if (!emitter.isDisposed()) {
            if (result) {
                emitter.onComplete();
            } else {
                emitter.onError(new IOException("Failed to rename " + this.source.getAbsolutePath() + " to " + this.target.getAbsolutePath()));
            }
        }
    }

    public RenameFileCompletable(File file, File file2) {
        this.source = file;
        this.target = file2;
    }
}
