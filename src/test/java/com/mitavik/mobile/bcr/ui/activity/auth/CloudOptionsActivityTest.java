/*
 * Tests the cloud options' logout in two ways. The first uses the real account server and the
 * app's own root scope: an account is registered and its token fetched, the settings screen waits
 * until it sees the sign-in, its account entry opens CloudOptionsActivity, and the logout row ends
 * the session so sign-in is offered again. The second rebuilds the root scope with proxies that
 * record each method name called and make the logout succeed or fail. It checks that sync data are
 * cleared only after a successful logout and that a failure keeps the screen open. The calls list
 * is shared between those proxies and the assertions.
 */
package com.mitavik.mobile.bcr.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountAuthenticator;
import unnamed.AccountRepository;
import unnamed.AccountServer;
import unnamed.BindingModule;
import unnamed.Completable;
import unnamed.FactoryTable;
import unnamed.InjectorRegistry;
import unnamed.InjectorRegistry2;
import unnamed.MemberInjectorTable;
import unnamed.Observable;
import unnamed.ObserverRegistry;
import unnamed.RxService;
import unnamed.ScopeManager;
import unnamed.Single;
import unnamed.SyncAccountServer;
import unnamed.UserDataService;

/**
 * Signed in, the settings' account entry opens the cloud options, whose account row shows the
 * account and logs out: the account's tokens and the sync data are dropped, the screen closes and
 * the settings offer the sign-in again. The sync data go only after the account has logged out; a
 * failed logout keeps them and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudOptionsActivityTest {
    /**
     * Method names in call order from the proxy services; JUnit builds a new instance per test,
     * and the second test also clears it between its two runs.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void settingsOpenTheSignedInAccountsOptionsWhoseRowLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountServer.start(app.getString(R.string.account_server_url));
        try {
            AccountAuthenticator account = ScopeManager.openScope("ROOT_SCOPE").getInstance(AccountAuthenticator.class);
            // blockingGet on both calls waits until the account exists and its token is stored, so
            // the settings screen starts signed in.
            account.getToken(SyncAccountServer.register("user@example.com", "secret").blockingGet()).blockingGet();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                    SettingsActivity.createIntent(app)).setup().get();
            // Waits up to about five seconds for settings to report the account as signed in, so
            // the next click opens the options rather than the sign-in.
            for (int i = 0; i < 250 && !settings.signedIn; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            settings.find(R.string.key_settings_account).getOnPreferenceClickListener().onPreferenceClick(null);
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(CloudOptionsActivity.class.getName(), next.getComponent().getClassName());

            CloudOptionsActivity options = Robolectric.buildActivity(CloudOptionsActivity.class, next).setup().get();
            Preference row = options.findPreference(options.getString(R.string.key_cloud_logout));
            String title = app.getString(R.string.cloud_options_logout_account, "user@example.com");
            for (int i = 0; i < 250 && !title.equals(String.valueOf(row.getTitle())); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(title, row.getTitle());
            row.getOnPreferenceClickListener().onPreferenceClick(row);
            // progress is non-null while the logout runs; once it is cleared the activity is
            // expected to be finishing.
            for (int i = 0; i < 250 && options.progress != null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(options.isFinishing());
            // loginWithCredentials answering LoginStarted shows no stored tokens remain after the
            // logout.
            assertEquals(AccountAuthenticator.LoginResult.LoginStarted.INSTANCE, account.loginWithCredentials().blockingGet());

            // A freshly built settings screen reads the account state anew and must now offer the
            // sign-in.
            settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            settings.find(R.string.key_settings_account).getOnPreferenceClickListener().onPreferenceClick(null);
            assertEquals(AuthActivity.class.getName(),
                    shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            // The server is stopped in finally even when an assertion fails, so a later test can
            // start it again.
            AccountServer.stop();
        }
    }

    @Test
    public void accountRowLogsOutAndDropsTheSyncDataOnlyWhenTheLogoutWorks() throws Exception {
        // A null failure makes the proxy logout complete; the expected list shows sync data are
        // cleared only after the credentials.
        assertTrue(logOut(null).isFinishing());
        assertEquals(List.of("clearCredentials", "clearSyncData"), calls);

        calls.clear();
        // A failing logout stops before clearSyncData and leaves the screen open.
        assertFalse(logOut(new IllegalStateException("offline")).isFinishing());
        assertEquals(List.of("clearCredentials"), calls);
    }

    private CloudOptionsActivity logOut(Exception failure) throws Exception {
        // The root scope is closed and the injector tables reset so the bindings below replace
        // whatever an earlier test installed.
        ScopeManager.closeScope("ROOT_SCOPE");
        InjectorRegistry.setFactory(new FactoryTable());
        InjectorRegistry2.setProvider(new MemberInjectorTable());
        AccountRepository accounts = (AccountRepository) Proxy.newProxyInstance(AccountRepository.class.getClassLoader(),
                new Class<?>[]{AccountRepository.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return failure == null ? Completable.complete() : Completable.error(failure);
                });
        RxService sync = (RxService) Proxy.newProxyInstance(RxService.class.getClassLoader(),
                new Class<?>[]{RxService.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return Completable.complete();
                });
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(AccountAuthenticator.class).toInstance(new AccountAuthenticator(accounts));
        module.createObserver(RxService.class).toInstance(sync);
        // observeUsers never emits and observeUser is empty, so no account data reach the screen;
        // any other method of the proxy returns null.
        module.createObserver(UserDataService.class).toInstance((UserDataService) Proxy.newProxyInstance(
                UserDataService.class.getClassLoader(), new Class<?>[]{UserDataService.class}, (proxy, method, args) ->
                        method.getName().equals("observeUsers") ? Single.create(emitter -> { }) : method.getName().equals("observeUser") ? Observable.empty() : null));
        module.createObserver(Context.class).toInstance(RuntimeEnvironment.getApplication());
        // The test bindings and BindingModule are installed into a fresh root scope before the
        // activity is built, so the activity's injection sees them.
        ScopeManager.openScope("ROOT_SCOPE").installModules(module, new BindingModule());

        CloudOptionsActivity activity = Robolectric.buildActivity(CloudOptionsActivity.class).setup().get();
        activity.findPreference(activity.getString(R.string.key_cloud_logout))
                .getOnPreferenceClickListener().onPreferenceClick(null);
        // Waits up to 100 rounds of 20 ms, about two seconds, for progress to clear; the activity
        // is returned in whatever state it reached.
        for (int i = 0; i < 100 && activity.progress != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
