/*
 * Exercises the app's account client against a local account server, which is started from the
 * app's configured URL before each test and stopped after it. Before each test a user is
 * registered and the sign-in code is exchanged for tokens, and a second exchange of the same code
 * must fail. The authenticator, token storage and user service all come from the root scope. The
 * tests then rewrite the stored token data to force the expired path and the refused path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mitavik.mobile.bcr.lite.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account's tokens as the app's own bindings keep them against the account server:
 * a sign-in code works once; a token past its stored expiry is refreshed, and a refresh token
 * works once; a token that the server refuses is refreshed and the user's read is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTokenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AccountAuthenticator account;
    private TokenStorage tokens;
    private UserDataService users;

    @Before
    public void signIn() throws Exception {
        AccountServer.start(app.getString(R.string.account_server_url));
        // All three objects come from one root scope, so the authenticator writes into the same
        // TokenStorage the tests read and rewrite.
        ServiceScope scope = ScopeManager.openScope("ROOT_SCOPE");
        account = scope.getInstance(AccountAuthenticator.class);
        tokens = scope.getInstance(TokenStorage.class);
        users = scope.getInstance(UserDataService.class);
        String code = SyncAccountServer.register("user@example.com", "secret").blockingGet();
        assertEquals(AccountAuthenticator.GetTokenResult.GetTokenSuccess.INSTANCE, account.getToken(code).blockingGet());
        // The same code a second time gives GetTokenError: a sign-in code is good for one
        // exchange.
        assertTrue(account.getToken(code).blockingGet() instanceof AccountAuthenticator.GetTokenResult.GetTokenError);
    }

    @After
    public void stopAccountServer() {
        AccountServer.stop();
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceWithItsRefreshToken() {
        String token = tokens.getToken().blockingGet();
        String refresh = tokens.getRefreshToken().blockingGet();
        assertEquals(AccountAuthenticator.CheckTokenResult.TokenValid.INSTANCE, account.checkToken().blockingGet());

        // Only the expiry changes; the access and refresh tokens stay those from sign-in.
        expire(token, refresh);
        assertEquals(AccountAuthenticator.CheckTokenResult.TokenRefreshed.INSTANCE, account.checkToken().blockingGet());
        assertNotEquals(token, tokens.getToken().blockingGet());
        assertEquals(AccountAuthenticator.CheckTokenResult.TokenValid.INSTANCE, account.checkToken().blockingGet());
        // A read with the refreshed token reaches the server and returns the registered user.
        assertEquals("user@example.com", users.observeUsers().blockingGet().getEmail());

        // Puts back the original refresh token, which the first refresh already spent, so this
        // refresh is refused.
        expire(token, refresh);
        assertTrue(account.checkToken().blockingGet() instanceof AccountAuthenticator.CheckTokenResult.RefreshTokenError);
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheReadSentAgain() {
        String refresh = tokens.getRefreshToken().blockingGet();
        // An unknown access token with a lifetime of 3600 s, so it does not look expired; only the
        // server's refusal of the read can lead to the refresh.
        tokens.saveToken(new TokenData("not-a-token", "Bearer", 3600L, refresh, "offline_access")).blockingAwait();

        assertEquals("user@example.com", users.observeUsers().blockingGet().getEmail());
        assertNotEquals("not-a-token", tokens.getToken().blockingGet());
        // The refresh also brought a new refresh token, which replaced the one stored before.
        assertNotEquals(refresh, tokens.getRefreshToken().blockingGet());
    }

    /** The stored tokens as they are, with an expiry that has passed. */
    private void expire(String token, String refresh) {
        // A lifetime of -60 seconds makes the stored token already past its expiry.
        tokens.saveToken(new TokenData(token, "Bearer", -60L, refresh, "offline_access")).blockingAwait();
    }
}
