/*
 * Replaces the contacts provider with PhoneContacts, stores a card through ContactVCardBuilder,
 * opens it in ContactCardActivity and clicks the save-to-contacts menu item. The service intent
 * that click starts is captured and run by hand through onHandleIntent. The rows the provider
 * received are then searched for the name and the group membership. PhoneContacts keeps its
 * records in static lists, and tearDown clears them along with the scope and the database
 * singletons, so each test starts empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.SaveContactService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card screen's "save to contacts" with the phone account as the default hands the card
 * to SaveContactService, which writes a raw contact with the card's rows into the phone's
 * contacts, in the phone group that has the card's group title.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveToPhoneContactsTest {

    /** The phone's contacts: one local group "Clients" (row 7); every insert is kept. */
    public static final class PhoneContacts extends ContentProvider {
        /**
         * Static, so the test can read what the service inserted through whichever provider
         * instance Robolectric created. They stay filled until tearDown.
         */
        static final List<Uri> uris = new ArrayList<>();
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection. Any URI other than the groups URI gets an
            // empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Groups.CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only _ID and TITLE are filled. 7 is the id the membership row must carry;
                    // every other column is null.
                    row[i] = ContactsContract.Groups._ID.equals(projection[i]) ? (Object) 7L
                            : ContactsContract.Groups.TITLE.equals(projection[i]) ? "Clients" : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            // The returned URI ends in the running insert count (1, 2, ...), so each insert gets a
            // distinct id.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @After
    public void tearDown() {
        // Clears what persists in statics between tests: the ROOT_SCOPE scope, both database
        // singletons and the provider's records.
        ScopeManager.closeScope("ROOT_SCOPE");
        DatabaseManager.instance = null;
        DatabaseHelper.instance = null;
        PhoneContacts.uris.clear();
        PhoneContacts.rows.clear();
    }

    @Test
    public void savesTheShownCardIntoThePhoneContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered under the ContactsContract authority, so the service's contacts queries and
        // inserts reach this fake.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Makes the app use its default account without asking, and stores the value shown as that
        // account.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.key_use_default_account), true)
                .putString(app.getString(R.string.key_default_account), "\n").commit();

        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", "Ann");
        name.putString("data3", "Lee");
        card.add(name);
        // The card holds one name row, with given name in data2 and family name in data3, and gets
        // the group title Clients. The returned id opens the card screen.
        String id = new ContactVCardBuilder(app).saveContact(card, null, null, null, "Clients", null, null, null, null, 0, 0, -1);

        ContactCardActivity screen = Robolectric.buildActivity(ContactCardActivity.class,
                new Intent("com.mitavik.mobile.bcr.VIEW_CONTACT").putExtra("com.mitavik.mobile.bcr.CONTACT_ID", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the screen did not handle the save-to-contacts menu item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_save_to_contacts));

        // The service is only recorded, not run. The test checks its target and action, then calls
        // onHandleIntent itself with the same intent.
        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(SaveContactService.class.getName(), save.getComponent().getClassName());
        assertEquals("com.mitavik.mobile.bcr.SAVE_TO_CONTACTS", save.getAction());
        Robolectric.buildService(SaveContactService.class, save).create().get().onHandleIntent(save);

        // The first insert must be the raw contact; the data rows come after it.
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, PhoneContacts.uris.get(0));
        boolean named = false;
        boolean grouped = false;
        // Rows are matched in any order, and one matching row for each check is enough.
        for (ContentValues row : PhoneContacts.rows) {
            named |= "vnd.android.cursor.item/name".equals(row.getAsString("mimetype"))
                    && "Ann".equals(row.getAsString("data2")) && "Lee".equals(row.getAsString("data3"));
            // The membership must point at 7, the Clients group returned by query, which shows the
            // group was looked up by the card's title.
            grouped |= ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype"))
                    && Long.valueOf(7).equals(row.getAsLong("data1"));
        }
        assertTrue("name row in " + PhoneContacts.rows, named);
        assertTrue("group row in " + PhoneContacts.rows, grouped);
    }
}
