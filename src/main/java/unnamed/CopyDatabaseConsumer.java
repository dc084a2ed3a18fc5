/*
 * Checks that the given directory is not null and logs its absolute path at debug level; one
 * shared INSTANCE serves all uses.
 */
package unnamed;

import java.io.File;

public final class CopyDatabaseConsumer<T> implements Consumer<File> {
    public static final CopyDatabaseConsumer INSTANCE = new CopyDatabaseConsumer();

    @Override
    public final void accept(File file) {
        Intrinsics.checkExpressionValueIsNotNull(file, "file");
        Logger3.debug("CopyDatabaseRepositoryImpl", "External app directory is " + file.getAbsolutePath());
    }
}
