/*
 * Each test runs against a fresh helper and a root scope whose CardsUploadApi is a proxy that only
 * counts upload calls. saveCard writes a card with its name and company rows in one batch, and
 * suggest queries the search provider's suggestion path. The tests cover listing and word
 * matching, rollback of a failing batch, the card name following its primary name row, cards
 * moving back to group 1 when their group is deleted, and a photo served without touching other
 * private files.
 */
package com.mitavik.mobile.bcr.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.SearchManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountUris;
import unnamed.CardsUploadApi;
import unnamed.ContactsUriProvider;
import unnamed.ContactsUris;
import unnamed.DatabaseHelper;
import unnamed.DocumentUris;
import unnamed.GroupMembership;
import unnamed.GroupsUri;
import unnamed.ObserverRegistry;
import unnamed.ScopeManager;

/**
 * Cards go in and come out through the providers that the manifest declares, and the card
 * search suggests them.
 */
@RunWith(RobolectricTestRunner.class)
public class BcrContentProviderTest {
    private Context context;
    private ContentResolver resolver;
    /**
     * Raised only by the proxy; it starts at zero for each test, since JUnit makes a new instance
     * per test method.
     */
    private int uploads;

    @Before
    public void setUp() {
        // Drops the shared helper so the next access creates one for this test.
        DatabaseHelper.instance = null;
        ObserverRegistry module = new ObserverRegistry();
        // Every method on the proxy returns null; only upload is counted, and other calls pass
        // unnoticed.
        module.createObserver(CardsUploadApi.class).toInstance((CardsUploadApi) Proxy.newProxyInstance(
                CardsUploadApi.class.getClassLoader(), new Class<?>[]{CardsUploadApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("upload")) {
                        uploads++;
                    }
                    return null;
                }));
        // Installed in the root scope, so lookups of CardsUploadApi there get the counting proxy.
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    /** Saves a card with its name and company in one batch, as the editor does. */
    private String saveCard(String first, String last, String company) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Index 0 is the card row; both data rows take its new id as raw_contact_id through
        // back-references.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context))
                .withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE)
                .withValue("data1", first + " " + last).withValue("data2", first).withValue("data3", last).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context))
                .withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", Organization.CONTENT_ITEM_TYPE)
                .withValue("data1", company).build());
        // All three inserts go through one applyBatch call on the provider's authority, so they
        // succeed or fail together.
        ContentProviderResult[] results = resolver.applyBatch(BcrContentProvider.getAuthority(context), ops);
        // The card id is the last segment of the first insert's Uri.
        return results[0].uri.getLastPathSegment();
    }

    private Cursor suggest(String text) {
        // The suggestion path of the search authority, built with the framework's suggest
        // constant.
        Uri uri = Uri.parse("content://com.mitavik.mobile.bcr.provider.search/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // The typed text goes in as the single selection argument and is not part of the Uri.
        return resolver.query(uri, null, " ?", new String[]{text}, null);
    }

    @Test
    public void savedCardIsListedAndSuggested() throws Exception {
        String id = saveCard("John", "Smith", "Acme");
        saveCard("Mary", "Jones", "Globex");
        // uploads is raised only by the proxy, so this fixes how many upload calls the two batches
        // cause.
        assertEquals(1, uploads);

        String[] projection = {"_id", "display_name", "first_name", "organization_company", "title"};
        try (Cursor c = resolver.query(ContactsUris.getContactsUri(context), projection, "_id = ?", new String[]{id}, null)) {
            c.moveToFirst();
            assertEquals("John Smith", c.getString(1));
            assertEquals("John", c.getString(2));
            assertEquals("Acme", c.getString(3));
            // A card saved with group_id 1 reads back the UNSORTED group's title.
            assertEquals(GroupMembership.GroupType.UNSORTED.title, c.getString(4));
        }

        // Each word matches the start of a name word: jo fits John and Jones, but sm only fits
        // Smith, so one row is left.
        try (Cursor c = suggest("jo sm")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("John Smith", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            assertEquals("Acme", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
            assertEquals(id, c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
        }
        // Company names are searched too.
        try (Cursor c = suggest("globex")) {
            assertEquals(1, c.getCount());
        }
        // All words must match within one card: acme is John's company and jones is Mary's name,
        // so nothing matches.
        try (Cursor c = suggest("acme jones")) {
            assertEquals(0, c.getCount());
        }
    }

    /**
     * The batch must roll back as a whole when a later operation fails.
     */
    @Test
    public void failedBatchLeavesNoCard() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context))
                .withValueBackReference("raw_contact_id", 0).withValue("data1", "no mimetype").build());
        try {
            resolver.applyBatch(BcrContentProvider.getAuthority(context), ops);
            // Only IllegalArgumentException is caught; any other exception fails the test.
            fail("a data row without mimetype must fail the batch");
        } catch (IllegalArgumentException expected) {
        }
        // The card insert that came before the failing row is rolled back, so no card rows remain.
        try (Cursor c = resolver.query(DocumentUris.getUri(context), new String[]{"_id"}, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void changingTheNameRowsKeepsTheCardNameInStep() throws Exception {
        String id = saveCard("John", "Smith", "Acme");
        ContentValues second = new ContentValues();
        // A second name row on the same card, added after the one from saveCard.
        second.put("raw_contact_id", id);
        second.put("mimetype", StructuredName.CONTENT_ITEM_TYPE);
        second.put("data1", "Johnny Smith");
        resolver.insert(AccountUris.getUri(context), second);

        // The first name row stays primary; deleting it makes the other one primary.
        resolver.delete(AccountUris.getUri(context), "raw_contact_id = ? AND data1 = ?", new String[]{id, "John Smith"});
        try (Cursor c = resolver.query(DocumentUris.getUri(context), new String[]{"display_name"}, "_id = ?", new String[]{id}, null)) {
            c.moveToFirst();
            // The card's display_name now follows the remaining row.
            assertEquals("Johnny Smith", c.getString(0));
        }
        // The search sees the new name as well.
        try (Cursor c = suggest("johnny")) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void groupsKeepTheirBuiltInRowsAndCards() throws Exception {
        ContentValues unsorted = new ContentValues();
        unsorted.put("title", GroupMembership.GroupType.UNSORTED.title);
        // Inserting the UNSORTED title gives id 1, the group that saveCard's group_id refers to.
        Uri existing = resolver.insert(GroupMembership.getUri(context), unsorted);
        assertEquals(1, ContentUris.parseId(existing));

        ContentValues clients = new ContentValues();
        clients.put("title", "Clients");
        long groupId = ContentUris.parseId(resolver.insert(GroupMembership.getUri(context), clients));
        String id = saveCard("John", "Smith", "Acme");
        ContentValues move = new ContentValues();
        move.put("group_id", groupId);
        // Moves the card from group 1 into the new group.
        resolver.update(DocumentUris.getUri(context), move, "_id = ?", new String[]{id});

        String[] projection = {"_id", "title", "contacts_count"};
        try (Cursor c = resolver.query(GroupsUri.groupsUri(context), projection, "groups._id = ?",
                new String[]{Long.toString(groupId)}, null)) {
            c.moveToFirst();
            // contacts_count is the one card now in the group.
            assertEquals(1, c.getInt(2));
        }

        // Deletes a group that still holds a card.
        resolver.delete(GroupMembership.getUri(context), "_id = ?", new String[]{Long.toString(groupId)});
        try (Cursor c = resolver.query(DocumentUris.getUri(context), new String[]{"group_id"}, "_id = ?", new String[]{id}, null)) {
            c.moveToFirst();
            // The card goes back to group 1 rather than being deleted with its group.
            assertEquals(1, c.getInt(0));
        }
        try (Cursor c = resolver.query(GroupMembership.getUri(context), new String[]{"_id"}, "_id = ?",
                new String[]{Long.toString(groupId)}, null)) {
            // The group row itself is gone.
            assertEquals(0, c.getCount());
        }
    }

    /** A card's photo is served through a temp file; the app's other private files stay. */
    @Test
    public void openingACardPhotoKeepsTheAppsOtherFiles() throws Exception {
        String id = saveCard("John", "Smith", "Acme");
        ContentValues photo = new ContentValues();
        photo.put("contact_id", id);
        // Three bytes stored as the photo's value.
        photo.put("value", new byte[]{1, 2, 3});
        Uri photoUri = resolver.insert(ContactsUriProvider.getPhotosUri(context), photo);
        File capture = new File(context.getFilesDir(), "capture.jpg");
        // A private file unrelated to the card, to show that serving the photo leaves it alone.
        assertTrue(capture.createNewFile());

        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(photoUri, "r")) {
            // The served file holds exactly the three stored bytes.
            assertEquals(3, fd.getStatSize());
        }
        // The other private file survives the temp file's handling.
        assertTrue(capture.exists());
    }
}
