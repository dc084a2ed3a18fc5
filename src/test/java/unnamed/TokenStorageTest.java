/*
 * Wires TokenStorage, an encrypted PreferencesStore2 and an AccountAuthenticator the way the app
 * does, with trampoline schedulers and a proxy account API. One token is then saved, the raw
 * preference file is checked to hold no plain copy of it, and the sign-in state is followed
 * through logout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tokens of a sign-in are kept encrypted, and the account reads as signed in with a
 * valid token until it signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenStorageTest {

    @Test
    public void savedTokensSignTheAccountInUntilItSignsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // Trampoline schedulers let every blockingGet and blockingAwait finish on the test thread.
        SchedulerProvider now = new SchedulerProvider() {
            public Scheduler io() { return Schedulers.trampoline(); }
            public Scheduler computation() { return Schedulers.trampoline(); }
            public Scheduler mainThread() { return Schedulers.trampoline(); }
        };
        PreferencesStore2 securePreferences = new PreferencesStore2(app, new AccountKey());
        TokenStorage storage = new TokenStorage(app, new Gson(), securePreferences, now);
        // The proxy answers every FrolAccountApi method with null.
        FrolAccountApi api = (FrolAccountApi) Proxy.newProxyInstance(FrolAccountApi.class.getClassLoader(),
                new Class<?>[]{FrolAccountApi.class}, (proxy, method, args) -> null);
        ValueProvider2 pages = new ValueProvider2() {
            public Completable getPrimary() { return Completable.complete(); }
            public Completable getSecondary() { return Completable.complete(); }
        };
        AccountAuthenticator account = new AccountAuthenticator(new FrolAccountRepository(api, pages, storage, securePreferences, now));

        // blockingAwait makes sure the token is stored before the raw file is read.
        storage.saveToken(new TokenData("access-1", "Bearer", 3600L, "refresh-1", "offline_access")).blockingAwait();

        SharedPreferences raw = app.getSharedPreferences("TokenSharedPreferences", 0);
        // The map's string covers both keys and values, so the plain access token appears in
        // neither.
        assertFalse(raw.getAll().toString().contains("access-1"));
        assertEquals("access-1", storage.getToken().blockingGet());
        assertEquals("refresh-1", storage.getRefreshToken().blockingGet());
        // With a valid token stored, asking to log in reports LoginIdle instead of starting a
        // sign-in.
        assertEquals(AccountAuthenticator.LoginResult.LoginIdle.INSTANCE, account.loginWithCredentials().blockingGet());
        assertEquals(AccountAuthenticator.CheckTokenResult.TokenValid.INSTANCE, account.checkToken().blockingGet());

        assertEquals(AccountAuthenticator.LogoutResult.LogoutSuccess.INSTANCE, account.logout().blockingGet());
        // After logout the same call starts a sign-in, so logout removed what made the account
        // read as signed in.
        assertEquals(AccountAuthenticator.LoginResult.LoginStarted.INSTANCE, account.loginWithCredentials().blockingGet());
    }
}
