/*
 * Tests the web sign-in at three levels: the whole screen, the repository, and the presenter when
 * offline. A dynamic proxy takes the API client's place. It checks the bearer argument of every
 * call and answers getVerifyTokenSingle with verifyData and every other call with an account. The
 * screen test installs that proxy in the root scope before the activity is built, reads the state
 * from the loaded page, and sends a redirect back through the WebViewClient. The other two tests
 * build the repository by hand over an in-memory map, so they can check that nothing was stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;
import com.mitavik.mobile.kloudless.ui.view.KloudlessSignInActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CRM's web sign-in: the sign-in screen opens the service's sign-in page, and its redirect
 * signs the account in (the token verified by the server) and closes the screen with OK; the
 * screen takes its presenter from the root scope that the app's start builds.
 */
@RunWith(RobolectricTestRunner.class)
public class KloudlessSignInTest {
    /**
     * Redirect URI given to the configurator in repository(); the screen test reads its own from
     * resources instead.
     */
    static final String REDIRECT = "https://sign-in.invalid/redirect";
    /**
     * Backing map of the in-memory storage built in repository(); tests read it to prove that a
     * refused sign-in saved nothing.
     */
    final Map<String, Credentials> saved = new HashMap<>();
    /**
     * Shared by every proxy made in this test instance: each api() call overwrites its scope and
     * client id, so the last call decides what verification reports.
     */
    final VerifyData verifyData = new VerifyData();

    /**
     * Every proxied call must pass "Bearer token1" as its first argument, or the assertion fails
     * inside the call; args would be null for a method with no parameters.
     */
    KloudlessApiRepository api(String scope, String clientId) {
        verifyData.scope = scope;
        verifyData.clientId = clientId;
        verifyData.accountId = "42";
        AccountDto account = new AccountDto();
        account.account = "user@example.org";
        // Every interface method answers Single.just(...), and the method name alone picks the
        // payload.
        return (KloudlessApiRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KloudlessApiRepository.class}, (proxy, method, args) -> {
                    assertEquals("Bearer token1", args[0]);
                    return Single.just(method.getName().equals("getVerifyTokenSingle") ? verifyData : account);
                });
    }

    /**
     * The scope passed here is what the token verification reports, while the client id is fixed
     * at client1 on both sides; a scope unlike the requested service makes the verification
     * disagree.
     */
    KloudlessAuthRepository repository(String scope) {
        SignInDataRepository storage = new SignInDataRepository() {
            public void save(String service, Credentials data) { saved.put(service, data); }
            public Credentials load(String service) { return saved.get(service); }
            public void delete(String service) { saved.remove(service); }
        };
        KloudlessConfigurator configurator = new KloudlessConfigurator("client1", REDIRECT);
        return new KloudlessAuthRepository(configurator, api(scope, "client1"), new OAuthRequest(configurator), storage);
    }

    /**
     * Takes everything after the first "&state=" (7 characters), so state must be the URL's last
     * parameter; for "...&scope=x&state=abc" it gives "abc".
     */
    static String state(String authUrl) {
        return authUrl.substring(authUrl.indexOf("&state=") + 7);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and then idling the main looper, about 5 s in all; the
     * sleep lets worker threads finish and the idle runs what they posted, and the final assert
     * fails the test on timeout.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theRedirectSignsInAndClosesTheScreen() throws Exception {
        // The root scope as the app's start builds it, the API client answering as the server would.
        Application app = RuntimeEnvironment.getApplication();
        // The client id comes from the app's resources so that the verified id matches the one the
        // screen is configured with.
        ObserverRegistry server = new ObserverRegistry();
        server.createObserver(KloudlessApiRepository.class).toInstance(api("salesforce", app.getString(R.string.kloudless_client_id)));
        // Must happen before the activity is built, because the screen takes its presenter from
        // this scope when it is created.
        ScopeManager.openScope("ROOT_SCOPE").installModules(server);

        KloudlessSignInActivity activity = Robolectric.buildActivity(KloudlessSignInActivity.class,
                KloudlessSignInActivity.Companion.createIntent(app, "salesforce")).setup().get();
        WebView webView = activity.findViewById(ViewIds.kloudlessWebView);
        // The page load is asynchronous, so the test waits until the WebView has recorded a URL.
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String page = shadowOf(webView).getLastLoadedUrl();
        assertTrue(page, page.contains("scope=salesforce"));

        String redirect = app.getString(R.string.kloudless_redirect_uri);
        // The token travels in the URL fragment together with the page's own state; a true return
        // means the screen took over this URL instead of loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect + "#access_token=token1&state=" + state(page)));
        // Signing in runs off the main thread, so the test waits for the screen to finish before
        // it checks the result code.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The CRM screens' storage (the same repository) sees the account, kept in the preferences.
        assertEquals("user@example.org", ScopeManager.openScope("ROOT_SCOPE").getInstance(KeyValueStorage.class).getString("salesforce").blockingGet());
        // A fresh SessionStorage over the app reads the same account, which shows the sign-in was
        // persisted and not only held in memory.
        assertEquals("user@example.org", new SessionStorage(app).load("salesforce").getUsername());
    }

    @Test
    public void aTokenOfAnotherRequestIsRefused() {
        // The URL is built for one service while verification reports another scope, so the first
        // redirect carries a valid state but a mismatched token.
        KloudlessAuthRepository repository = repository("dropbox");
        String state = state(repository.buildAuthUrl("salesforce"));
        // The second redirect carries a state that was never issued; both redirects must make
        // sign-in fail.
        for (String redirect : new String[]{"access_token=token1&state=" + state, "access_token=token1&state=other"}) {
            try {
                // blockingAwait rethrows the error as a RuntimeException; fail is reached only if
                // sign-in completed, and its message names the redirect that slipped through.
                repository.signInCompletable(redirect).blockingAwait();
                fail(redirect);
            } catch (RuntimeException expected) {
            }
        }
        // Both refusals leave the storage map empty and contains() false.
        assertTrue(saved.isEmpty());
        assertFalse(repository.contains("salesforce").blockingGet());
    }

    @Test
    public void offlineTheScreenIsClosedOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to NetworkStatus.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The presenter is built directly, with the real RxSchedulers, so the thread of delivery
        // is the one the app would use.
        SignInPresenter presenter = new SignInPresenter(repository("salesforce"), new RxSchedulers(), new NetworkStatus(app));
        List<Thread> closedOn = new ArrayList<>();
        // Moxy holds its views weakly: the test keeps its view.
        ImagesView view = (ImagesView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ImagesView.class}, (p, method, args) -> {
            // hashCode and equals need real answers: a proxy returning null for a primitive return
            // type would throw NullPointerException.
            switch (method.getName()) {
                case "hashCode": return 1;
                case "equals": return p == args[0];
                // showMessage is the call counted as closing, and the thread it ran on is
                // recorded; all other calls do nothing and return null.
                case "showMessage": closedOn.add(Thread.currentThread()); break;
            }
            return null;
        });
        // Attaching the view starts the presenter's work, which sees no network.
        presenter.attachView(view);

        idleUntil(() -> !closedOn.isEmpty());
        // The message must have been shown on the main looper's thread, not on a worker.
        assertEquals(Looper.getMainLooper().getThread(), closedOn.get(0));
    }
}
