/*
 * Action that logs, under the tag "CopyDatabaseRepositoryImpl", that the given file's absolute
 * path does not exist.
 */
package unnamed;

import java.io.File;

public final class MissingFileLogger implements Action {
    public final File file;

    public MissingFileLogger( File file ) {
        this.file = file;
    }

    @Override public final void run() {
        Logger3.log("CopyDatabaseRepositoryImpl", "File " + file.getAbsolutePath() +
                " does not exist"
        );
    }

}
