/*
 * Builds an AuthManager over an in-memory key-value store and the real mapping storage, then walks
 * its sources and actions through sign-in and sign-out. The store answers getString and contains
 * from the accounts map and returns a fixed Lead description of three fields for getJson, so
 * sign-in turns that JSON into saved field infos. remove deletes from the same map, which is how
 * sign-out shows up. A second test gives the sign-in presenter a status source that always fails
 * and checks the order of its view calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CRM sign-in through AuthManager: after the sign-in screen the Lead fields become the session and the mapping; signing out ends both. */
@RunWith(RobolectricTestRunner.class)
public class CrmSignInTest {

    /**
     * Only name, type and createable vary. The other keys are fixed: updateable true, nillable
     * false, not defaulted on create, and no picklist values.
     */
    private static String field(String name, String type, boolean createable) {
        return "{\"name\":\"" + name + "\",\"label\":\"" + name + "\",\"type\":\"" + type + "\",\"createable\":" + createable
                + ",\"updateable\":true,\"nillable\":false,\"defaultedOnCreate\":false,\"picklistValues\":[]}";
    }

    @Test
    public void signInLoadsTheLeadFieldsAndSignOutEndsTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        // Holds an account for the service from the start; getString and contains read this map,
        // and remove deletes from it.
        final Map<String, String> accounts = new HashMap<>();
        accounts.put(AuthManager.SERVICE, "user@example.org");
        final String lead = "{\"raw\":{\"object\":{\"fields\":[" + field("Title", "string", true) + "," + field("DoNotCall", "boolean", true)
                + "," + field("Id", "id", false) + "]}}}";
        KeyValueStorage crm = new KeyValueStorage() {
            public Single<JsonElement> getJson(String key, String rawType) {
                // Fails the test if the manager asks for any type but the Lead type.
                assertEquals(AuthManager.LEAD, rawType);
                return Single.just(new JsonParser().parse(lead));
            }
            public Single<String> getString(String key) {
                return Single.just(accounts.get(key));
            }
            public Single<JsonElement> putJson(String key, String value, JsonElement jsonValue) {
                // Nothing in this test may write JSON to the store.
                throw new UnsupportedOperationException();
            }
            public io.reactivex.Completable remove(String key) {
                return io.reactivex.Completable.fromAction(() -> accounts.remove(key));
            }
            public Single<Boolean> contains(String key) {
                return Single.just(accounts.containsKey(key));
            }
        };
        MappingInteractor mapping = new MappingInteractorImpl(new FieldMappingStorage(app));
        AuthManager auth = new AuthManager(crm, new AuthRepository(new SalesforceInfoStorage(app)), mapping, new RxSchedulers());

        // The flag is false here even though the accounts map already holds the service key, so it
        // depends on more than that entry; it turns true only after submit.
        assertFalse(auth.getFlagSource().blockingGet());
        auth.getSubmitAction().blockingAwait();
        assertTrue(auth.getFlagSource().blockingGet());
        assertEquals("user@example.org", auth.getTitleSource().blockingGet());
        // Three fields come in but only two are kept. Id, the only one that is not createable and
        // the only one of type id, is left out, and Title and DoNotCall keep their order.
        assertEquals(2, mapping.loadFieldInfos().blockingGet().size());
        // The JSON type boolean maps to FieldType.BOOLEAN.
        assertEquals(FieldType.BOOLEAN, mapping.loadFieldInfos().blockingGet().get(1).getType());

        // Closing removes the service key from the store and resets the flag.
        auth.getCloseAction().blockingAwait();
        assertFalse(accounts.containsKey(AuthManager.SERVICE));
        assertFalse(auth.getFlagSource().blockingGet());
    }

    @Test
    public void aStatusThatCannotBeReadShowsTheSignInButtonAgain() {
        // Every DialogSource method fails with an IOException, as a lost connection would.
        DialogSource offline = (DialogSource) Proxy.newProxyInstance(DialogSource.class.getClassLoader(),
                new Class<?>[]{DialogSource.class}, (proxy, method, args) -> Single.error(new IOException("offline")));
        // PromocodeActivationTest's Trampoline makes the status check finish inside attachView;
        // the two null arguments are never reached on this path.
        SalesforceSignInPresenter presenter = new SalesforceSignInPresenter(offline, new PromocodeActivationTest.Trampoline(), null, null);
        final List<String> calls = new ArrayList<>();
        presenter.attachView(new PreSignInView() {
            public void openSignInScreen() {
                calls.add("open");
            }
            public void toggleProgressBarVisibility(boolean visible) {
                calls.add("progress " + visible);
            }
            public void toggleSignInButtonVisibility(boolean visible) {
                calls.add("button " + visible);
            }
        });

        // The button hides and the progress shows while the status loads. On the error the
        // progress hides and the button shows again, and the sign-in screen never opens.
        assertEquals(Arrays.asList("button false", "progress true", "progress false", "button true"), calls);
    }
}
