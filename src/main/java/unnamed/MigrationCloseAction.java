/*
 * Action that logs a debug message and then exits through the router that RetryProvider.getRouter
 * returns for the stored presenter.
 */
package unnamed;

public final class MigrationCloseAction implements Action {
    public final RetryProvider presenter;

    @Override
    public final void run() {
        Logger3.debug("From2To3MigrationAndroid10SupportPresenter", "Close without Android 10 support migration");
        RetryProvider.getRouter(this.presenter).exit();
    }

    public MigrationCloseAction(RetryProvider $outer) {
        this.presenter = $outer;
    }
}
