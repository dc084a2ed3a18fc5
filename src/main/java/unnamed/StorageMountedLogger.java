/*
 * A shared Action that writes one debug line, tagged CopyDatabaseRepositoryImpl, saying external
 * storage is mounted, each time it runs.
 */
package unnamed;

public final class StorageMountedLogger implements Action {
    public static final StorageMountedLogger INSTANCE = new StorageMountedLogger();

    @Override
    public final void run() {
        Logger3.debug("CopyDatabaseRepositoryImpl", "External storage is mounted");
    }
}
