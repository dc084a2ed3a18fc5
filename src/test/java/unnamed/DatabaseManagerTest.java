/*
 * Tests DatabaseManager's search, counts and group rules against the app's real content provider
 * and database under Robolectric. setUp drops both database singletons and installs an upload API
 * proxy in the root scope before the manager is built, so each test gets a fresh manager. Cards
 * are written through the provider as a document row plus a name row, and searches run through the
 * manager's loader on the test thread. The last test builds a bare version-1 groups table in
 * memory and runs the group upgrade steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card list's search, card counts and group rules as DatabaseManager applies them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private Context context;
    private DatabaseManager manager;

    @Before
    public void setUp() {
        // Cleared first so that getInstance below builds new instances for this test's
        // application.
        DatabaseHelper.instance = null;
        DatabaseManager.instance = null;
        ObserverRegistry module = new ObserverRegistry();
        // The module has to be in the root scope before the manager is built. Every call on the
        // API answers null.
        module.createObserver(CardsUploadApi.class).toInstance((CardsUploadApi) Proxy.newProxyInstance(
                CardsUploadApi.class.getClassLoader(), new Class<?>[]{CardsUploadApi.class}, (proxy, method, args) -> null));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        context = RuntimeEnvironment.getApplication();
        manager = DatabaseManager.getInstance(context);
    }

    private String saveCard(String first, String last) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context))
                .withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE)
                .withValue("data1", first + " " + last).withValue("data2", first).withValue("data3", last).build());
        // Returns the last path segment of the first insert's URI, the document's id, which
        // deleteContact and hasContact take.
        return context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops)[0].uri.getLastPathSegment();
    }

    private int found(String search) {
        // loadInBackground runs the query at once on the test thread, and try-with-resources
        // closes the cursor after counting.
        try (Cursor c = manager.createContactSearchLoader(null, search, SortMode.LAST).loadInBackground()) {
            return c.getCount();
        }
    }

    @Test
    public void searchFindsEveryWordAndSkipsDeletedCards() throws Exception {
        String john = saveCard("John", "Smith");
        saveCard("Mary", "Smithers");
        // Case does not matter: SMITH matches both Smith and Smithers.
        assertEquals(2, found("SMITH"));
        // Each word has to match some part of the card: sm and jo both match John Smith, but jo
        // does not match Mary Smithers.
        assertEquals(1, found("sm jo"));
        // No card holds both john and mary, so a card must match every word.
        assertEquals(0, found("john mary"));

        // Deleting with true hides the card from search and from getContactCount while its row
        // stays: getContactsCount still counts 2 and hasContact still finds it.
        manager.deleteContact(john, true);
        assertEquals(0, found("john"));
        assertEquals(1, manager.getContactCount());
        assertEquals(2, manager.getContactsCount());
        assertTrue(manager.hasContact(john));
    }

    @Test
    public void groupTitlesStayUnique() throws Exception {
        // createGroup returns the new group's id, or null when the title is already taken.
        String clients = manager.createGroup("Clients");
        assertNotNull(clients);
        assertNull(manager.createGroup("Clients"));
        // A built-in group is found by its shown title, so its title cannot be taken either.
        assertNull(manager.createGroup("Unsorted"));
        // renameGroup refuses a title that is taken, and after the accepted rename the old title
        // no longer appears in the list.
        assertFalse(manager.renameGroup(clients, "Unsorted"));
        assertTrue(manager.renameGroup(clients, "Partners"));

        List<String> titles = new ArrayList<>();
        for (GroupsUri.Group group : manager.getGroupList()) {
            titles.add(group.name);
        }
        assertTrue(titles.contains("Partners"));
        assertTrue(titles.contains(context.getString(com.mitavik.mobile.bcr.lite.R.string.group_unsorted)));
        assertFalse(titles.contains("Clients"));
    }

    @Test
    public void aVersion1DatabaseKeepsItsBuiltInGroupOnceAndBuiltIn() {
        // A null path opens an in-memory database, which nothing else in the test shares.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
        // In version 1, Unsorted is a plain titled row like any user group.
        db.execSQL("INSERT INTO groups (title) VALUES ('Unsorted'), ('Clients')");
        // The groups table's steps of onUpgrade from version 1.
        GroupMembership.upgradeV1(db, context);
        GroupMembership.upgradeGroups(db, context);
        GroupMembership.finishUpgrade(db, context);
        // Exactly one Unsorted row must remain after the upgrade, and it must carry the UNSORTED
        // group_type so it counts as built in.
        try (Cursor c = db.rawQuery("SELECT group_type FROM groups WHERE title = 'Unsorted'", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(GroupMembership.GroupType.UNSORTED.value, c.getInt(0));
        }
    }
}
