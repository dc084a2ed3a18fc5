package unnamed;

/**
 * Action that closes the migration screen without running the Android 10 support migration.
 */
public final class MigrationCloseAction implements Action {
    public final Android10SupportMigrationPresenter presenter;

    @Override
    public final void run() {
        Logger3.debug("From2To3MigrationAndroid10SupportPresenter", "Close without Android 10 support migration");
        Android10SupportMigrationPresenter.getRouter(this.presenter).close();
    }

    public MigrationCloseAction(Android10SupportMigrationPresenter $outer) {
        this.presenter = $outer;
    }
}
