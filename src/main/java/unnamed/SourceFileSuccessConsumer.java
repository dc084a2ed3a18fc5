/*
 * Logs at debug level, under the CopyDatabaseRepositoryImpl tag, the absolute path of the File it
 * receives; it is stateless and shared through INSTANCE.
 */
package unnamed;

import java.io.File;

public final class SourceFileSuccessConsumer<T> implements Consumer<File> {
    public static final SourceFileSuccessConsumer INSTANCE = new SourceFileSuccessConsumer();

    @Override
    public final void accept(File file) {
        Logger3.debug("CopyDatabaseRepositoryImpl", "Source directory is " + file.getAbsolutePath());
    }
}
