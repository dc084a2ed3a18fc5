/*
 * Logs at debug level that the source directory was not found; one stateless instance is shared
 * through INSTANCE.
 */
package unnamed;

public final class SourceFileCompleteAction implements Action {
    public static final SourceFileCompleteAction INSTANCE = new SourceFileCompleteAction();

    @Override
    public final void run() {
        Logger3.debug("CopyDatabaseRepositoryImpl", "Source directory not found");
    }
}
