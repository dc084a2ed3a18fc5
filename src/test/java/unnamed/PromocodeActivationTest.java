package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.mitavik.mobile.bcr.lite.R;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
 * J29: a promo code entered on the promo code screen is activated as the app joins its parts:
 * a local code at once, any other through the promo code server, each kept in the promo database;
 * entry is limited to ten attempts a day.
 */
@RunWith(RobolectricTestRunner.class)
public class PromocodeActivationTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private String answer;
    private int activateStatus = 200;

    private final Prefs prefs = new Prefs();
    private PromocodeRepositoryImpl repository;
    private PromocodeInteractor interactor;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            boolean activate = exchange.getRequestURI().getPath().equals("/activate");
            byte[] out = (activate ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(activate ? activateStatus : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        prefs.userName = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        Application app = RuntimeEnvironment.getApplication();
        SchedulerProvider schedulers = new Trampoline();
        repository = new PromocodeRepositoryImpl(app, prefs);
        interactor = new PromocodeInteractor(schedulers, new PromocodeActivator(prefs, repository),
                new PromocodeInteractor2(schedulers, repository, prefs), new PromoCodeStorage(app), repository, prefs);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aLocalCodeIsActivatedAndKept() {
        interactor.activatePromocode("fortuna-1").blockingAwait();

        assertEquals("FORTUNA1", prefs.appliedCode);
        assertTrue(prefs.enabled);
        assertTrue(requests.isEmpty());
        List<PromocodeRecord> items = repository.getItems();
        assertEquals(1, items.size());
        // FORTUNA1 gives 14 days.
        long days = TimeUnit.MILLISECONDS.toDays(items.get(0).getExpiredAt() - items.get(0).getActivatedAt());
        assertEquals(14, days);
        assertTrue(interactor.checkPromocodeAsync("Fortuna1").blockingGet());
        assertFalse(interactor.checkPromocodeAsync("JUPITER2").blockingGet());
    }

    @Test
    public void aServerCodeIsCheckedThenActivated() {
        answer = "{\"code\":\"SPRING\",\"appId\":21,\"activationsLeft\":5,\"months\":3}";
        interactor.activatePromocode("SPRING").blockingAwait();

        assertEquals("GET /?code=SPRING", requests.get(0));
        assertEquals("POST /activate", requests.get(1));
        PromocodeRecord item = repository.getItems().get(0);
        assertEquals("spring", item.getName());
        assertEquals(90, TimeUnit.MILLISECONDS.toDays(item.getExpiredAt() - item.getActivatedAt()));
        assertFalse(item.isEndless());
    }

    @Test
    public void theServerOrItsCodeCanRefuse() {
        // Another app's code, a code with no activations left, a refused activation, no server.
        answer = "{\"code\":\"OTHER\",\"appId\":31,\"activationsLeft\":5,\"months\":3}";
        assertError(404, "OTHER");
        answer = "{\"code\":\"USED\",\"appId\":21,\"activationsLeft\":0,\"months\":3}";
        assertError(101, "USED");
        answer = "{\"code\":\"LATE\",\"appId\":21,\"activationsLeft\":2,\"months\":1}";
        activateStatus = 400;
        assertError(101, "LATE");
        server.stop(0);
        assertError(500, "LATE");
        assertTrue(repository.getItems().isEmpty());
        assertEquals(null, prefs.appliedCode);
    }

    @Test
    public void entryIsBlockedAfterTenAttemptsForADay() {
        for (int attempt = 1; attempt < 10; attempt++) {
            assertFalse(interactor.isBlocked());
        }
        assertTrue(interactor.isBlocked());
        // The block lasts a day from the tenth attempt, whatever the count.
        assertTrue(interactor.isBlocked());
        interactor.resetAttempts();
        assertTrue(interactor.isBlocked());
    }

    @Test
    public void theScreenSaysWhyACodeIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenNavigator3 router = new ScreenNavigator3();
        List<Object> shown = new ArrayList<>();
        router.getChain().setListener(commands -> {
            for (EmptyMarker command : commands) {
                shown.add(command instanceof ScreenNavigator3.ScreenCommand
                        ? ((PromocodeAlertDialogData) ((ScreenNavigator3.ScreenCommand) command).getParams()).getMessageId()
                        : ((NameMessage) command).message);
            }
        });
        Analytics2 analytics = (Analytics2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> null);
        PromocodePresenter presenter = new PromocodePresenter(new ContextStringProvider(app), new KeyboardInteractor(app),
                new Trampoline(), interactor, analytics, router);

        presenter.onPromocodeEntered("   ");
        presenter.onPromocodeEntered(" fortuna1 ");
        presenter.onPromocodeEntered("FORTUNA1");
        answer = "{\"code\":\"OTHER\",\"appId\":31,\"activationsLeft\":5,\"months\":3}";
        presenter.onPromocodeEntered("OTHER");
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

    /** The premium configuration as PremiumManager answers it, with the server URL of this test. */
    static final class Prefs implements UserPrefs {
        String userName;
        String appliedCode;
        boolean enabled;

        @Override public void setEnabled(boolean enabled) { this.enabled = enabled; }
        @Override public void setSessionId(String codeName) { this.appliedCode = codeName; }
        @Override public Map<String, Long> getCounters() { return PromoCodes.INSTANCE.getPromos(); }
        @Override public int getCount() { return 4; }
        @Override public String getSessionId() { return "com.mitavik.mobile.bcr.lite"; }
        @Override public MainComponent getStore() { return null; }
        @Override public DateRange getSettings() { return null; }
        @Override public String getUserName() { return userName; }
    }

    static final class Trampoline implements SchedulerProvider {
        @Override public Scheduler2 io() { return TrampolineScheduler.getInstance(); }
        @Override public Scheduler2 computation() { return TrampolineScheduler.getInstance(); }
        @Override public Scheduler2 mainThread() { return TrampolineScheduler.getInstance(); }
    }
}
