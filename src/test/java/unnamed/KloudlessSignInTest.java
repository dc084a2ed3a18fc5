package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The web sign-in (J23) through KloudlessAuthRepository: the redirect's token is verified, then the account is saved. */
public class KloudlessSignInTest {
    static final String REDIRECT = "https://sign-in.invalid/redirect";
    final Map<String, Credentials> saved = new HashMap<>();
    final VerifyData verifyData = new VerifyData();

    KloudlessAuthRepository repository() {
        AccountDto account = new AccountDto();
        account.account = "user@example.org";
        KloudlessApiRepository api = (KloudlessApiRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KloudlessApiRepository.class}, (proxy, method, args) -> {
                    assertEquals("Bearer token1", args[0]);
                    return Single.just(method.getName().equals("getVerifyTokenSingle") ? verifyData : account);
                });
        SignInDataRepository storage = new SignInDataRepository() {
            public void save(String service, Credentials data) { saved.put(service, data); }
            public Credentials load(String service) { return saved.get(service); }
            public void delete(String service) { saved.remove(service); }
        };
        KloudlessConfigurator configurator = new KloudlessConfigurator("client1", REDIRECT);
        return new KloudlessAuthRepository(configurator, api, new OAuthRequest(configurator), storage);
    }

    static String state(String authUrl) {
        return authUrl.substring(authUrl.indexOf("&state=") + 7);
    }

    @Test
    public void theRedirectSignsTheAccountIn() {
        KloudlessAuthRepository repository = repository();
        verifyData.scope = "salesforce";
        verifyData.clientId = "client1";
        verifyData.accountId = "42";
        String state = state(repository.buildAuthUrl("salesforce"));
        assertTrue(repository.isAuthRedirect(REDIRECT + "#access_token=token1"));
        assertFalse(repository.isAuthRedirect("https://sign-in.invalid/login"));

        repository.signInCompletable("access_token=token1&token_type=bearer&state=" + state).blockingAwait();
        assertEquals("user@example.org", repository.getString("salesforce").blockingGet());
        assertEquals("42", saved.get("salesforce").getAccountId());
    }

    @Test
    public void aTokenOfAnotherRequestIsRefused() {
        KloudlessAuthRepository repository = repository();
        verifyData.scope = "dropbox";
        verifyData.clientId = "client1";
        verifyData.accountId = "42";
        String state = state(repository.buildAuthUrl("salesforce"));
        for (String redirect : new String[]{"access_token=token1&state=" + state, "access_token=token1&state=other"}) {
            try {
                repository.signInCompletable(redirect).blockingAwait();
                fail(redirect);
            } catch (RuntimeException expected) {
            }
        }
        assertTrue(saved.isEmpty());
        assertFalse(repository.contains("salesforce").blockingGet());
    }
}
