/*
 * Copies a fixed source file to a fixed target when the upstream gives a file, then logs once the
 * copy completes.
 */
package unnamed;

import java.io.File;

/**
 * Moves the found source file to the target file and logs the move.
 */
public final class CopyToDestinationFunction<T, R> implements ThrowingFunction<File, CompletableSource> {
    public final ExternalStorageRepository repository;
    public final File targetFile;
    public final File sourceFile;

    public CopyToDestinationFunction(ExternalStorageRepository repository, File targetFile, File sourceFile) {
        this.repository = repository;
        this.targetFile = targetFile;
        this.sourceFile = sourceFile;
    }

    @Override
    public final CompletableSource apply(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The incoming file only triggers the copy; the source is the one captured at
        // construction. CopyDatabaseTask gets this function and runs only when the copy completes.
        return ExternalStorageRepository.copyFile(this.repository, this.sourceFile, this.targetFile).doOnComplete(new CopyDatabaseTask(this));
    }
}
