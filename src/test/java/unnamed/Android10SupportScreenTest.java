/*
 * Runs the migration screen inside a bare FragmentActivity, with storage mounted and the write
 * permission granted. Its relays, navigator, schedulers and storage repository are bound in a
 * migration scope opened under the root scope. A database file is placed in the shared root
 * beforehand. The test waits for the step's end and checks that it ended with a single
 * Failure.Pending and that the file moved into the app's external directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The 2->3 screen asks for storage, then moves the card database and ends its step. */
@RunWith(RobolectricTestRunner.class)
public class Android10SupportScreenTest {

    @Test
    public void grantedStorageMovesTheDatabaseAndEndsTheStep() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File old = new File(StorageUtils.getRootPath(), "BcrDatabase.sqlite");
        old.getParentFile().mkdirs();
        old.createNewFile();
        ViewRelays relays = new ViewRelays();
        ObserverRegistry module = new ObserverRegistry();
        // The relays bound here are the same instance the test listens on, so the fragment's end
        // state reaches ends.
        module.createObserver(ViewRelays.class).toInstance(relays);
        module.createObserver(ScreenNavigator3.class).toInstance(new ScreenNavigator3());
        module.createObserver(SchedulerProvider.class).toInstance(new RxSchedulers());
        module.createObserver(StorageRepository.class).toInstance(new ExternalStorageRepository(app, new RxSchedulers()));
        // The migration scope opens as a child of the root scope and gets these bindings before
        // the fragment asks for them.
        ScopeManager.openScopes("ROOT_SCOPE", "MIGRATION_SCOPE").installModules(module);
        final List<Object> ends = new ArrayList<>();
        relays.getStateRelay().subscribe(ends::add);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MigrationFragment.newInstance()).commitNow();
        // Runs the main-thread work the fragment scheduled within its first second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Polls up to 50 times every 50 ms (about 2.5 s), draining the main looper each round so
        // work posted back from other threads runs, and stops once a state arrives.
        for (int i = 0; i < 50 && ends.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, ends.size());
        assertTrue(ends.get(0) instanceof ViewRelays.State.Failure.Pending);
        // The shared copy is gone and the app's external directory holds the file under the same
        // name.
        assertFalse(old.exists());
        assertTrue(new File(StorageUtils.getAppExternalDirectory(app), "BcrDatabase.sqlite").exists());
    }
}
