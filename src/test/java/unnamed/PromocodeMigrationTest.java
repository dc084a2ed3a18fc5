package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task that AppModule binds moves a promocode that an earlier version kept under
 * "serial_number": run with the app's context, it activates the code through PREMIUM_SCOPE's
 * PromocodeInteractor and clears the key; a refused code is only logged.
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeMigrationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PromocodeActivationTest.Prefs prefs = new PromocodeActivationTest.Prefs();
    private final PromocodeRepositoryImpl repository = new PromocodeRepositoryImpl(app, prefs);

    @After
    public void closeScopes() {
        ScopeManager.closeScope("ROOT_SCOPE");
    }

    @Test
    public void aStoredCodeIsActivatedAndCleared() {
        runTask("fortuna-1");

        assertEquals("FORTUNA1", prefs.appliedCode);
        assertEquals(1, repository.getItems().size());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("serial_number", null));
    }

    @Test
    public void aRefusedCodeIsLoggedAndCleared() {
        // No promo code server listens here: the activation fails, and the task still completes.
        runTask("LATE");

        assertNull(prefs.appliedCode);
        assertTrue(repository.getItems().isEmpty());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("serial_number", null));
    }

    private void runTask(String storedCode) {
        prefs.userName = "http://127.0.0.1:9/";
        SchedulerProvider schedulers = new PromocodeActivationTest.Trampoline();
        final PromocodeInteractor interactor = new PromocodeInteractor(schedulers, new PromocodeActivator(prefs, repository),
                new PromocodeInteractor2(schedulers, repository, prefs), new PromoCodeStorage(app), repository, prefs);
        ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE").installModules(new ObserverRegistry() {
            {
                createObserver(PromocodeInteractor.class).toInstance(interactor);
            }
        });
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("serial_number", storedCode).commit();

        new SchedulerBackedTask(app, schedulers).execute().blockingAwait();
    }
}
