package com.mitavik.mobile.bcr.ui.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mitavik.mobile.bcr.lite.R;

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
import unnamed.BindingModule;
import unnamed.Completable;
import unnamed.FactoryTable;
import unnamed.InjectorRegistry;
import unnamed.InjectorRegistry2;
import unnamed.MemberInjectorTable;
import unnamed.ObserverRegistry;
import unnamed.RxService;
import unnamed.ScopeManager;
import unnamed.UserDataService;

/**
 * J25: the cloud options' account row logs out through the account and then drops the sync data,
 * and the screen closes; a failed logout keeps the sync data and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudOptionsActivityTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void accountRowLogsOutAndDropsTheSyncDataOnlyWhenTheLogoutWorks() throws Exception {
        assertTrue(logOut(null).isFinishing());
        assertEquals(List.of("clearCredentials", "clearSyncData"), calls);

        calls.clear();
        assertFalse(logOut(new IllegalStateException("offline")).isFinishing());
        assertEquals(List.of("clearCredentials"), calls);
    }

    private CloudOptionsActivity logOut(Exception failure) throws Exception {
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
        module.createObserver(UserDataService.class).toInstance((UserDataService) Proxy.newProxyInstance(
                UserDataService.class.getClassLoader(), new Class<?>[]{UserDataService.class}, (proxy, method, args) -> null));
        module.createObserver(Context.class).toInstance(RuntimeEnvironment.getApplication());
        ScopeManager.openScope("ROOT_SCOPE").installModules(module, new BindingModule());

        CloudOptionsActivity activity = Robolectric.buildActivity(CloudOptionsActivity.class).setup().get();
        activity.findPreference(activity.getString(R.string.key_cloud_logout))
                .getOnPreferenceClickListener().onPreferenceClick(null);
        for (int i = 0; i < 100 && activity.progress != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
