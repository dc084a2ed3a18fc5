package unnamed;

import java.io.File;

/**
 * <p>Maps an external app directory to the database copy operation of {@link DatabaseCopier}.</p>
 */
public final class ExternalDirFactory<T, R> implements Mapper<File, CompletableSource> {
    public final DatabaseCopier owner;
    public final File file;
    
    @Override
    public final Completable apply(File externalAppDirectory) {
        Intrinsics.checkNotNullParameter(externalAppDirectory, "externalAppDirectory");
        // Copies the file given at construction into whichever directory is passed in; a null
        // directory throws.
        return DatabaseCopier.copyDatabaseFilesHelper(owner, file, externalAppDirectory);
    }

    public ExternalDirFactory(DatabaseCopier owner, File file) {
        this.owner = owner;
        this.file = file;
    }
}
