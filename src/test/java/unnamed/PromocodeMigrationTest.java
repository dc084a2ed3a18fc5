/*
 * Checks the Task bound in the app's root scope, which picks up a code stored under
 * "serial_number", activates it through the PREMIUM_SCOPE wiring and then clears the key. runTask
 * initialises the app's scopes, puts trampoline schedulers into the root scope, stores the code,
 * runs the task to completion and reads back the repository's records. A refused code leaves no
 * record, and the key is still cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task that AppModule binds moves a promocode that an earlier version kept under
 * "serial_number": taken from the app's root scope and run, it activates the code through the
 * PromocodeInteractor of PREMIUM_SCOPE and clears the key; a refused code is only logged.
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeMigrationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by runTask with the repository's records after the task has finished.
     */
    private List<PromocodeRecord> items;

    @Test
    public void aStoredCodeIsActivatedAndCleared() {
        runTask("fortuna-1");

        // The stored name is upper-cased before comparison, because the repository may keep it in
        // lower case.
        assertEquals("FORTUNA1", items.get(0).getName().toUpperCase());
        assertEquals(1, items.size());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("serial_number", null));
    }

    @Test
    public void aRefusedCodeIsLoggedAndCleared() {
        // No promo code server answers at the app's setting: the activation fails, and the task
        // still completes.
        runTask("LATE");

        assertTrue(items.isEmpty());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("serial_number", null));
    }

    /**
     * Order matters here: the scopes must exist and carry the scheduler override before the task
     * is taken from the root scope.
     */
    private void runTask(String storedCode) {
        final SchedulerProvider schedulers = new PromocodeActivationTest.Trampoline();
        // The app's scopes, on the tests' schedulers.
        AppInitializer.INSTANCE.initialize(app);
        Scope root = ScopeManager.openScope("ROOT_SCOPE");
        // Binds SchedulerProvider to the trampolines in the root scope, so the task and the
        // interactor it reaches run synchronously.
        root.installModules(new ObserverRegistry() {
            {
                createObserver(SchedulerProvider.class).toInstance(schedulers);
            }
        });
        // The premium scope is opened under the root scope, so it sees the scheduler override and
        // gives back the same repository that the task wrote to.
        Scope premium = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE");
        // commit writes synchronously, so the code is in place before the task reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("serial_number", storedCode).commit();

        // blockingAwait returns normally in both tests, so a refused activation does not fail the
        // task.
        root.getInstance(Task.class).execute().blockingAwait();
        items = ((PromocodeRepositoryImpl) premium.getInstance(ItemStore.class)).getItems();
    }
}
