/*
 * Writes a login and a count through PreferencesStore2 and checks that the plain login is absent
 * from the raw preferences named by the key, yet read back by the store. It then clears those
 * preferences and opens a new store on the same key, which must still return both values from its
 * other copy. The previous login, never set, reads as an empty string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;
import java.util.Comparator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account store (PreferencesStore2): values are kept encrypted in two copies, and a lost preferences copy is read back from the file. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    @Test
    public void valuesAreEncryptedAndSurviveTheLossOfThePreferences() {
        Application app = RuntimeEnvironment.getApplication();
        AccountKey key = new AccountKey();
        PreferencesStore2 store = new PreferencesStore2(app, key);
        store.putString("com.mitavik.mobile.bcr.sync.LOGIN", "user@example.org");
        store.putInt("count", 5);

        SharedPreferences raw = app.getSharedPreferences(key.getName(), 0);
        // The whole dump of keys and values is searched, so the login must not appear in any of
        // them.
        assertFalse(raw.getAll().toString().contains("user@example.org"));
        assertEquals("user@example.org", store.getLogin());

        // commit writes synchronously, so the preferences are empty before the second store is
        // opened.
        raw.edit().clear().commit();
        PreferencesStore2 reopened = new PreferencesStore2(app, key);
        assertEquals("user@example.org", reopened.getLogin());
        // The comparator and the default 0 are passed as the store's call requires; 5 must come
        // back from the file copy.
        assertEquals(5, reopened.getIntWith("count", 0, Comparator.naturalOrder()));
        assertEquals("", reopened.getPreviousLogin());
    }
}
