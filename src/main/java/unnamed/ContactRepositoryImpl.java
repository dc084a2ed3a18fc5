/*
 * Reads and writes one int preference, "migration_version", through a preferences instance opened
 * once in the constructor. The plan's current version comes from ProfileStore.getCount.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Keeps the migration version in the migration preferences. Without a recorded version, an existing card
 * database dates from before versions were recorded (version 1); no database means a new install,
 * which is up to date and is recorded so.
 */
public final class ContactRepositoryImpl implements ContactRepository {
    public final Context context;
    public final ProfileStore configurator;
    public final SharedPreferences preferences;

    public ContactRepositoryImpl(Context context, ProfileStore configurator) {
        this.context = context;
        this.configurator = configurator;
        this.preferences = new PreferencesProvider(context).invoke();
    }

    public static String getPreferencesName() {
        return "MigrationPreferencesImpl.xml";
    }

    @Override
    public Single<Integer> getAppVersion() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // A database that an earlier version left, in the app's folder or still on shared storage,
                // means that no migration has run yet.
                boolean earlier = StorageUtils.getDatabaseFile(context).exists()
                        || new java.io.File(StorageUtils.getRootPath(), "BcrDatabase.sqlite").exists();
                // There are three cases. With no old database and no key, the current count is
                // written and returned. An old database without the key returns 1 and writes
                // nothing. A stored key is returned as it is. With a count of 5, a fresh install
                // yields 5, and an upgrade from an unrecorded database yields 1.
                if (!earlier && !preferences.contains("migration_version")) {
                    // A new install is at the plan's version; it is recorded, so the database
                    // that the app creates later is not taken for an earlier version's.
                    preferences.edit().putInt("migration_version", configurator.getCount()).apply();
                }
                // apply updates the in-memory preferences at once, so this read already sees a
                // value just put.
                return preferences.getInt("migration_version", earlier ? 1 : configurator.getCount());
            }
        });
    }

    @Override
    public Completable getVersion(int version) {
        // The writing itself is left to SaveMigrationVersion, given the same preferences and
        // version.
        return Completable.create(new SaveMigrationVersion(preferences, version));
    }
}
