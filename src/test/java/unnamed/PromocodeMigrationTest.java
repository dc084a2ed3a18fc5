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
    private final PromocodeActivationTest.Prefs prefs = new PromocodeActivationTest.Prefs();
    private List<PromocodeRecord> items;

    @Test
    public void aStoredCodeIsActivatedAndCleared() {
        runTask("fortuna-1", false);

        assertEquals("FORTUNA1", items.get(0).getName().toUpperCase());
        assertEquals(1, items.size());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("serial_number", null));
    }

    @Test
    public void aRefusedCodeIsLoggedAndCleared() {
        // No promo code server answers: the activation fails, and the task still completes.
        runTask("LATE", true);

        assertNull(prefs.appliedCode);
        assertTrue(items.isEmpty());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("serial_number", null));
    }

    private void runTask(String storedCode, boolean testServer) {
        prefs.userName = "http://127.0.0.1:9/";
        final SchedulerProvider schedulers = new PromocodeActivationTest.Trampoline();
        // The app's scopes, on the tests' schedulers; a code that goes to the promo code server
        // takes the server from the tests' premium configuration (here, one that is not there).
        AppInitializer.INSTANCE.initialize(app);
        Scope root = ScopeManager.openScope("ROOT_SCOPE");
        root.installModules(new ObserverRegistry() {
            {
                createObserver(SchedulerProvider.class).toInstance(schedulers);
            }
        });
        Scope premium = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE");
        if (testServer) {
            premium.installModules(new ObserverRegistry() {
                {
                    createObserver(UserPrefs.class).toInstance(prefs);
                }
            });
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("serial_number", storedCode).commit();

        root.getInstance(Task.class).execute().blockingAwait();
        items = ((PromocodeRepositoryImpl) premium.getInstance(ItemStore.class)).getItems();
    }
}
