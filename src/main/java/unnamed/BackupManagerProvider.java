/*
 * Supplies a BackupManager on demand: each invoke call builds a new one from the module's
 * preferences, the image file manager and the module's backup object.
 */
package unnamed;

public final class BackupManagerProvider extends Lambda<BackupManager> implements Function0<BackupManager> {
    public final BackupModule module;

    @Override
    public final BackupManager invoke() {
        return new BackupManager(BackupModule.getModule(this.module).getPreferences(), BackupModule.getImageFileManager(), BackupModule.getBackup(this.module));
    }

    public BackupManagerProvider(BackupModule module) {
        super(0);
        this.module = module;
    }
}
