/*
 * Completable source that writes the version under the key "migration_version" with a synchronous
 * commit and reports the outcome to the emitter.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Saves the migration version in shared preferences.
 */
public final class SaveMigrationVersion implements ThrowingConsumer {

    public final SharedPreferences preferences;

    public final int version;

    public SaveMigrationVersion(SharedPreferences preferences, int version) {
        this.preferences = preferences;
        this.version = version;
    }

    @Override
    public final void accept(CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Runs before the write, and if it throws, the catch block reports the error and
            // nothing is stored.
            MigrationConfig.ensureInitialized();
            editor.putInt("migration_version", this.version);
            // Commit blocks until the write finishes and returns false on failure, which becomes
            // an IllegalStateException.
            boolean committed = editor.commit();
            // Once the subscriber has disposed, the result is dropped instead of emitted.
            if (!emitter.isDisposed()) {
                if (committed) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("Failed to commit changes"));
                }
            }
        } catch (Throwable e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
