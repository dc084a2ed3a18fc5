/*
 * Checks how AppVersionLoader chooses between Needed and Actual, using ContactRepositoryImpl for
 * the stored version and a fixed plan. The plan's count of 4 is the target version. A database
 * left on shared storage with no recorded version counts as version 1 and is due a migration from
 * 1 to 4. Once version 4 is recorded, nothing is due. A new install is current both before and
 * after its own database file exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start finds a migration due only for data older than the app's migration plan. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionLoaderTest {
    /**
     * Only the count bears on these tests, as the version the data is brought up to; the rest is
     * empty.
     */
    private final ProfileStore plan = new ProfileStore() {
        public int getCount() { return 4; }
        public Duration getDuration() { return new Duration(0, TimeUnit.SECONDS); }
        public List<FlagOption> getItems() { return Collections.emptyList(); }
        public Callback getCallback() { return null; }
    };

    private MigrationData.MigrationStrategy load(ContactRepository versions) {
        return new AppVersionLoader(versions, plan).loadAppVersion().blockingGet();
    }

    @Test
    public void databaseFromBeforeVersionsWereRecordedIsMigrated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContactRepositoryImpl versions = new ContactRepositoryImpl(context, plan);
        // An earlier version kept its database on shared storage.
        File database = new File(StorageUtils.getRootPath(), "BcrDatabase.sqlite");
        database.getParentFile().mkdirs();
        database.createNewFile();

        MigrationData.MigrationStrategy due = load(versions);
        assertTrue(due instanceof MigrationData.MigrationStrategy.Needed);
        // No recorded version, but a file on shared storage: the data counts as version 1.
        assertEquals(1, due.getFromVersion());
        assertEquals(4, due.getToVersion());

        // Recording version 4 through the repository makes the same data current on the next load.
        versions.getVersion(4).blockingAwait();
        assertTrue(load(versions) instanceof MigrationData.MigrationStrategy.Actual);
    }

    @Test
    public void newInstallStaysCurrentOnceItHasItsDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContactRepositoryImpl versions = new ContactRepositoryImpl(context, plan);
        // No database anywhere: a new install, with nothing to migrate.
        assertTrue(load(versions) instanceof MigrationData.MigrationStrategy.Actual);

        File database = StorageUtils.getDatabaseFile(context);
        database.getParentFile().mkdirs();
        database.createNewFile();
        // A database in the app's own location does not make the data look old.
        assertTrue(load(versions) instanceof MigrationData.MigrationStrategy.Actual);
    }
}
