package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Keeps the migration version in the migration preferences. Without a recorded version, an existing card
 * database dates from before versions were recorded (version 1); no database means a new install,
 * which is up to date.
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
                int unrecorded = StorageUtils.getDatabaseFile(context).exists() ? 1 : configurator.getCount();
                return preferences.getInt("migration_version", unrecorded);
            }
        });
    }

    @Override
    public Completable getVersion(int version) {
        return Completable.create(new SaveMigrationVersion(preferences, version));
    }
}
