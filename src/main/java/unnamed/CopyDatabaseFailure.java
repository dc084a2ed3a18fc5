/*
 * Stateless shared Action whose run only writes a debug log saying the external directory was not
 * found.
 */
package unnamed;

public final class CopyDatabaseFailure implements Action {

    public static final CopyDatabaseFailure INSTANCE = new CopyDatabaseFailure();

    @Override
    public final void run() {
        Logger3.debug("CopyDatabaseRepositoryImpl", "External directory not found");
    }
}
