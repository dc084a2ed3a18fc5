/*
 * Logs at debug level the absolute path of a file found to exist.
 */
package unnamed;

import java.io.File;

public final class CopySourceSuccessConsumer<T> implements Consumer<File> {
    /**
     * Keeps no state, so one shared instance serves every caller.
     */
    public static final CopySourceSuccessConsumer INSTANCE = new CopySourceSuccessConsumer();

    @Override
    public final void accept(File file) {
        Logger3.debug("CopyDatabaseRepositoryImpl", "File " + file.getAbsolutePath() + " exists");
    }
}
