/*
 * Wires PromocodeInteractor to a real PromocodeRepositoryImpl, PromocodeActivator,
 * PromocodeInteractor2 and PromoCodeStorage, all sharing one Prefs object and trampoline
 * schedulers. Before each test, PromoCodeServer starts at the app's promocode_server_url string,
 * and after each test it stops. The tests cover activating a local code, checking and then
 * activating a server code, the error codes the server returns, the daily attempt block, and the
 * message the presenter routes for each outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.mitavik.mobile.bcr.lite.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A promo code entered on the promo code screen is activated as the app joins its parts:
 * a local code at once, any other through the promo code server (its stand-in at the app's setting
 * promocode_server_url), each kept in the promo database; entry is limited to ten attempts a day.
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeActivationTest {
    /**
     * Shared by the activator, the second interactor and the interactor, so every activation
     * writes into this object.
     */
    private final Prefs prefs = new Prefs();
    private PromocodeRepositoryImpl repository;
    private PromocodeInteractor interactor;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The URL comes from the app's resources, so the repository's requests reach this server.
        PromoCodeServer.start(app.getString(R.string.promocode_server_url));
        // The trampoline runs all work on the calling thread, so blockingAwait returns only after
        // every side effect has finished.
        SchedulerProvider schedulers = new Trampoline();
        repository = new PromocodeRepositoryImpl(app, prefs);
        interactor = new PromocodeInteractor(schedulers, new PromocodeActivator(prefs, repository),
                new PromocodeInteractor2(schedulers, repository, prefs), new PromoCodeStorage(app), repository, prefs);
    }

    @After
    public void tearDown() {
        PromoCodeServer.stop();
    }

    @Test
    public void aLocalCodeIsActivatedAndKept() {
        // The hyphen is dropped and the letters are upper-cased before lookup, so "fortuna-1" is
        // applied as "FORTUNA1".
        interactor.activatePromocode("fortuna-1").blockingAwait();

        assertEquals("FORTUNA1", prefs.appliedCode);
        assertTrue(prefs.enabled);
        List<PromocodeRecord> items = repository.getItems();
        assertEquals(1, items.size());
        // FORTUNA1 gives 14 days.
        long days = TimeUnit.MILLISECONDS.toDays(items.get(0).getExpiredAt() - items.get(0).getActivatedAt());
        assertEquals(14, days);
        // The check ignores case, so "Fortuna1" matches the activated code, while JUPITER2 reads
        // false.
        assertTrue(interactor.checkPromocodeAsync("Fortuna1").blockingGet());
        assertFalse(interactor.checkPromocodeAsync("JUPITER2").blockingGet());
    }

    @Test
    public void aServerCodeIsCheckedThenActivated() {
        // The code exists only on the server, so activation has to ask the server before it stores
        // anything.
        PromoCodeServer.register("SPRING", 21, null, null, 1, 3);
        interactor.activatePromocode("SPRING").blockingAwait();

        // The activation took the code's only one on the server.
        assertError(101, "SPRING");
        assertEquals(1, repository.getItems().size());
        PromocodeRecord item = repository.getItems().get(0);
        // The record keeps the name in lower case even though it was entered in upper case.
        assertEquals("spring", item.getName());
        // The record lasts 90 days from activation, and it has an end.
        assertEquals(90, TimeUnit.MILLISECONDS.toDays(item.getExpiredAt() - item.getActivatedAt()));
        assertFalse(item.isEndless());
    }

    @Test
    public void theServerOrItsCodeCanRefuse() {
        // Another app's code, a code not yet started, one past its end, no server.
        PromoCodeServer.register("OTHER", 31, null, null, 5, 3);
        assertError(404, "OTHER");
        long day = TimeUnit.DAYS.toMillis(1);
        PromoCodeServer.register("SOON", 21, new Date(System.currentTimeMillis() + day), null, 5, 3);
        assertError(3, "SOON");
        PromoCodeServer.register("LATE", 21, null, new Date(System.currentTimeMillis() - day), 5, 3);
        assertError(102, "LATE");
        // With the server stopped, the same request fails with code 500 instead of a code-specific
        // error.
        PromoCodeServer.stop();
        assertError(500, "LATE");
        // None of the refusals left a record or an applied code behind.
        assertTrue(repository.getItems().isEmpty());
        assertEquals(null, prefs.appliedCode);
    }

    @Test
    public void entryIsBlockedAfterTenAttemptsForADay() {
        // Each isBlocked call counts as one attempt: calls one to nine answer false.
        for (int attempt = 1; attempt < 10; attempt++) {
            assertFalse(interactor.isBlocked());
        }
        // The tenth call starts the block.
        assertTrue(interactor.isBlocked());
        // The block lasts a day from the tenth attempt, whatever the count.
        assertTrue(interactor.isBlocked());
        interactor.resetAttempts();
        // resetAttempts clears the count but does not lift a block already in place.
        assertTrue(interactor.isBlocked());
    }

    @Test
    public void theScreenSaysWhyACodeIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenNavigator3 router = new ScreenNavigator3();
        List<Object> shown = new ArrayList<>();
        // For each routed command, the listener records either the message id of a screen
        // command's alert data or the text of a NameMessage, in the order they arrive.
        router.getChain().setListener(commands -> {
            for (EmptyMarker command : commands) {
                shown.add(command instanceof ScreenNavigator3.ScreenCommand
                        ? ((PromocodeAlertDialogData) ((ScreenNavigator3.ScreenCommand) command).getParams()).getMessageId()
                        : ((NameMessage) command).message);
            }
        });
        // Every analytics call returns null, so tracking has no effect on the results.
        Analytics2 analytics = (Analytics2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> null);
        PromocodePresenter presenter = new PromocodePresenter(new ContextStringProvider(app), new KeyboardInteractor(app),
                new Trampoline(), interactor, analytics, router);

        // Blank input gives promo_not_valid, at index 0.
        presenter.onPromocodeEntered("   ");
        // The surrounding spaces are trimmed, and the code activates with the toast text, at index
        // 1.
        presenter.onPromocodeEntered(" fortuna1 ");
        // Entering the same code again gives promo_was_used, at index 2.
        presenter.onPromocodeEntered("FORTUNA1");
        PromoCodeServer.register("OTHER", 31, null, null, 5, 3);
        // A code the server answers with 404 gives the wrong serial number message, at index 3.
        presenter.onPromocodeEntered("OTHER");
        // Eight more refusals fill indexes 4 to 11. The entries after the activation, indexes 2 to
        // 11, make up ten attempts.
        for (int attempt = 0; attempt < 8; attempt++) {
            presenter.onPromocodeEntered("OTHER");
        }
        assertEquals(R.string.promo_not_valid, shown.get(0));
        assertEquals(app.getString(R.string.toast_activated), shown.get(1));
        assertEquals(R.string.promo_was_used, shown.get(2));
        assertEquals(R.string.dialog_message_wrong_serial_number, shown.get(3));
        // The activation started the count again; its tenth entry blocks entry for a day, before
        // the code is looked at.
        assertEquals(R.string.dialog_message_wrong_serial_number, shown.get(10));
        assertEquals(R.string.promo_code_max_attempts_per_session, shown.get(11));
        assertEquals(12, shown.size());
    }

    /**
     * Activates the code and expects a failure. It walks the cause chain to the first
     * RequestError, because blockingAwait can wrap the error. If no RequestError is found, the
     * last cause is compared instead, and the equality check fails.
     */
    private void assertError(int code, String promocode) {
        try {
            interactor.activatePromocode(promocode).blockingAwait();
            fail();
        } catch (RuntimeException e) {
            Throwable error = e;
            while (!(error instanceof PromocodeInteractor2.RequestError) && error.getCause() != null) {
                error = error.getCause();
            }
            assertEquals(new PromocodeInteractor2.RequestError(code), error);
        }
    }

    /** The premium configuration as PremiumManager answers it outside debug mode. */
    static final class Prefs implements UserPrefs {
        /**
         * Set through setSessionId, so it holds the last applied code name, or null if none was
         * applied.
         */
        String appliedCode;
        boolean enabled;

        @Override public void setEnabled(boolean enabled) { this.enabled = enabled; }
        @Override public void setSessionId(String codeName) { this.appliedCode = codeName; }
        /**
         * The code table comes from PromoCodes.INSTANCE, which is where the local codes such as
         * FORTUNA1 are found.
         */
        @Override public Map<String, Long> getCounters() { return PromoCodes.INSTANCE.getPromos(); }
        @Override public int getCount() { return 0; }
        /**
         * The session id is a fixed string and does not reflect setSessionId, which writes only
         * appliedCode.
         */
        @Override public String getSessionId() { return "com.mitavik.mobile.bcr.lite"; }
        @Override public MainComponent getStore() { return null; }
        @Override public DateRange getSettings() { return null; }
        @Override public String getUserName() { return ""; }
    }

    /**
     * Every scheduler is the trampoline. PromocodeMigrationTest reuses this class as well.
     */
    static final class Trampoline implements SchedulerProvider {
        @Override public Scheduler2 io() { return TrampolineScheduler.getInstance(); }
        @Override public Scheduler2 computation() { return TrampolineScheduler.getInstance(); }
        @Override public Scheduler2 mainThread() { return TrampolineScheduler.getInstance(); }
    }
}
