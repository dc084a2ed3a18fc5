/*
 * Checks the small rules that the billing store and the premium state build on, using the
 * Robolectric application context. The tests cover parsing a billing details bundle, reading the
 * corporate reminder flag back from storage, and turning a failed balance call into a Failure
 * value. They also map a Balance's expiry to Subscribed or NotSubscribed and confirm that
 * InstallUpdateChecker reports an update only once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the store and the premium state rest on: the billing details list is read whole
 * or not at all, the corporate licence reminder reads back what was saved, a corporate subscription
 * ends at its expiry, a balance the server fails to give fails the update, and an update of the app
 * is reported once.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStateRulesTest {
    /**
     * One application context, shared by every repository that these tests build.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void detailsListIsReadWholeOrNotAtAll() throws Exception {
        Bundle bundle = new Bundle();
        // One well-formed JSON entry under DETAILS_LIST, parsed below as type "subs".
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>(Arrays.asList(
                "{\"productId\":\"com.mitavik.mobile.bcr.lite.1year.13apr18\",\"price_amount_micros\":19990000,\"price_currency_code\":\"EUR\"}")));
        DetailsList list = DetailsList.parse(bundle, "subs");
        assertEquals(1, list.details.size());
        PurchaseInfo sku = list.details.get(0);
        assertEquals("com.mitavik.mobile.bcr.lite.1year.13apr18", sku.id.value);
        // The entry was parsed under the "subs" type, and it reports itself as a subscription.
        assertTrue(sku.isSubscription());
        // The price keeps its micro units: 19990000 micros is 19.99 in EUR.
        assertEquals(19990000L, sku.detailedPrice.amount);
        assertEquals("EUR", sku.detailedPrice.currency);

        // An unparseable entry added to the same list makes the whole parse throw
        // ExceptionWrapper. The valid first entry is not returned on its own.
        bundle.getStringArrayList("DETAILS_LIST").add("{not json");
        try {
            DetailsList.parse(bundle, "inapp");
            fail();
        } catch (ExceptionWrapper expected) {
        }
        // A bundle with no DETAILS_LIST key gives an empty list, not an error.
        assertTrue(DetailsList.parse(new Bundle(), "inapp").details.isEmpty());
    }

    @Test
    public void corporateReminderReadsBackWhatWasSaved() {
        CorpLicenseReminderRepository repository = new CorpLicenseReminderRepository(context);
        // Before anything is saved, the observed value is null rather than false.
        assertNull(repository.observeCorpSubscription().blockingGet());
        repository.saveReminderState(true).blockingAwait();
        assertEquals(Boolean.TRUE, repository.observeCorpSubscription().blockingGet());
        repository.saveReminderState(false).blockingAwait();
        // A second repository reads the FALSE that the first one saved, so the state is kept in
        // storage and not in the instance.
        assertEquals(Boolean.FALSE, new CorpLicenseReminderRepository(context).observeCorpSubscription().blockingGet());
    }

    @Test
    public void aBalanceTheServerFailsToGiveIsAFailedUpdate() {
        // Every FrolUserApi call on this proxy returns a Single that fails with an IOException, so
        // any request to the server fails.
        FrolUserApi server = (FrolUserApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FrolUserApi.class}, (proxy, method, args) -> Single.error(new java.io.IOException("no server")));
        UserRepository users = new UserRepository(server, ScopeManager.openScope("ROOT_SCOPE").getInstance(TokenStorage.class));
        // blockingGet returns a value instead of throwing, so the failed request reaches the
        // caller as a Failure state and not as an error signal.
        assertTrue(new SubscriptionStateProvider(users, new CorpLicenseReminderRepository(context)).observeBalanceUpdate().blockingGet()
                instanceof SubscriptionStateProvider.BalanceUpdateState.Failure);
    }

    @Test
    public void aCorporateSubscriptionEndsAtItsExpiry() {
        UserDataService users = (UserDataService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserDataService.class}, (proxy, method, args) -> null);
        SubscriptionStateProvider provider = new SubscriptionStateProvider(users, new CorpLicenseReminderRepository(context));
        LocalDateTime2 tomorrow = new LocalDateTime2(LocalDateTime.now().plusDays(1));
        // An expiry one day ahead gives Subscribed carrying that same expiry.
        assertEquals(new SubscriptionStateProvider.SubscriptionState.Subscribed(tomorrow),
                provider.toSubscriptionState(balance(tomorrow)));
        // An expiry one minute in the past already counts as not subscribed.
        assertEquals(SubscriptionStateProvider.SubscriptionState.NotSubscribed.INSTANCE,
                provider.toSubscriptionState(balance(new LocalDateTime2(LocalDateTime.now().minusMinutes(1)))));
        // A null expiry is treated the same as an expired one.
        assertEquals(SubscriptionStateProvider.SubscriptionState.NotSubscribed.INSTANCE, provider.toSubscriptionState(balance(null)));
    }

    private static Balance balance(LocalDateTime2 expiration) {
        // Only the expiry varies: the list is empty, the flag is false and both counts are zero.
        return new Balance(Collections.<String>emptyList(), false, 0, 0, expiration);
    }

    @Test
    public void anUpdateIsReportedOnce() {
        InstallUpdateChecker checker = new InstallUpdateChecker(new PreferencesFactory(context), new InstallInfo(context));
        // The saved version is set one below the current version code, so the app looks updated.
        new PreferencesFactory(context).setLastSavedVersionCode(new InstallInfo(context).getVersionCode() - 1);
        assertTrue(checker.isUpdated());
        // The first check must have saved the current version, because asking again reports no
        // update.
        assertFalse(checker.isUpdated());
    }
}
