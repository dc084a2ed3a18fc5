/*
 * Runnable holding one MigrationFragment, so MigrationFragment.startPermissionRequest can be
 * queued for that fragment and run later.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final MigrationFragment controller;

    public DispatchRunnable(MigrationFragment migrationFragment) {
        this.controller = migrationFragment;
    }

    @Override
    public final void run() {
        MigrationFragment.startPermissionRequest(controller);
    }
}
