/*
 * Exercises VCardService's export and import actions by building the service with Robolectric and
 * calling onHandleIntent on the test thread, so a run is finished when run returns. setUp clears
 * the DatabaseHelper and DatabaseManager singletons and installs a module in the ROOT_SCOPE scope.
 * That module binds CardsUploadApi, Analytics2 and the SyncCallback given to CardContactSync to
 * proxies that do nothing. Export seeds one card through a content provider batch and reads the
 * written file back. Import writes a small vcf file and checks the contacts query and the group
 * list.
 */
package com.mitavik.mobile.bcr.vcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountUris;
import unnamed.Analytics2;
import unnamed.CardContactSync;
import unnamed.CardsUploadApi;
import unnamed.ContactsUris;
import unnamed.DatabaseHelper;
import unnamed.DatabaseManager;
import unnamed.DocumentUris;
import unnamed.GroupsUri;
import unnamed.ObserverRegistry;
import unnamed.ScopeManager;
import unnamed.SyncCallback;

/** Cards are exported to a .vcf file through VCardService and imported back from one. */
@RunWith(RobolectricTestRunner.class)
public class VCardServiceTest {
    /**
     * The Robolectric application, refreshed in setUp for each test.
     */
    private Context context;

    /**
     * A dynamic proxy whose every method returns null. This only suits interfaces whose methods
     * return void or objects: a primitive return would fail when null is unboxed.
     */
    private static <T> T none(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    @Before
    public void setUp() {
        // Clearing both static instances makes DatabaseManager.getInstance below build fresh ones
        // on this test's application instead of reusing an earlier test's.
        DatabaseHelper.instance = null;
        DatabaseManager.instance = null;
        context = RuntimeEnvironment.getApplication();
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(CardsUploadApi.class).toInstance(none(CardsUploadApi.class));
        module.createObserver(Analytics2.class).toInstance(none(Analytics2.class));
        module.createObserver(CardContactSync.class).toInstance(new CardContactSync(context, none(SyncCallback.class)));
        // Installed before the database and the service are created in this test.
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        DatabaseManager.getInstance(context);
    }

    private void run(String action, Bundle data) throws Exception {
        // The action picks export or import; the Bundle travels under the DATA_BUNDLE extra key.
        Intent intent = new Intent(context, VCardService.class).setAction(action).putExtra("com.mitavik.mobile.bcr.DATA_BUNDLE", data);
        VCardService service = Robolectric.buildService(VCardService.class, intent).create().get();
        // Called directly rather than through startService, so the work runs synchronously on this
        // thread.
        service.onHandleIntent(intent);
    }

    @Test
    public void cardIsExportedToVcf() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Op 0 inserts the document row, which the two data rows below attach to.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1)
                .withValue("time", "2026-12-14 09:30:00").build());
        // The back reference 0 fills raw_contact_id with the id from the URI returned by op 0.
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE).withValue("data2", "John").withValue("data3", "Smith").build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", Phone.CONTENT_ITEM_TYPE).withValue("data1", "+1 555 0100").withValue("data2", Phone.TYPE_MOBILE).build());
        // All three inserts go in one batch, which is what lets the back references resolve.
        context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops);

        File file = new File(context.getCacheDir(), "cards.vcf");
        Bundle data = new Bundle();
        data.putString("com.mitavik.mobile.bcr.FILE_PATH", file.getAbsolutePath());
        // Id "1" is expected to be the document just inserted, the first row of the database
        // created fresh in setUp.
        data.putSerializable("com.mitavik.mobile.bcr.CONTACTS_IDS", new ArrayList<>(Arrays.asList("1")));
        run("com.mitavik.mobile.bcr.EXPORT", data);

        String vcf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // vCard 3.0 lines end in CRLF, and the file must start with the card header.
        assertTrue(vcf, vcf.startsWith("BEGIN:VCARD\r\nVERSION:3.0\r\n"));
        // N lists family name then given name, followed by empty additional, prefix and suffix
        // fields.
        assertTrue(vcf, vcf.contains("N:Smith;John;;;\r\n"));
        // Phone.TYPE_MOBILE is written as TYPE=CELL.
        assertTrue(vcf, vcf.contains("TEL;TYPE=CELL:+1 555 0100\r\n"));
        // A CATEGORY block follows the card, so groups are written after the vCards in the same
        // file.
        assertTrue(vcf, vcf.contains("END:VCARD\r\nBEGIN:CATEGORY\r\n"));
    }

    @Test
    public void vcfCardsAndGroupsAreImported() throws Exception {
        File file = new File(context.getCacheDir(), "import.vcf");
        // The Java "\\," puts a backslash-escaped comma in the file, and ";Sales" is a second ORG
        // part. The CATEGORY block after the card is what should become a group.
        Files.write(file.toPath(), ("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Doe;Jane;;;\r\nFN:Jane Doe\r\nORG:Acme\\, Inc.;Sales\r\n"
                + "TEL;TYPE=WORK:+1 555 0199\r\nX-BCR-GROUP:Fairs\r\nEND:VCARD\r\n"
                + "BEGIN:CATEGORY\r\nINDEX:7\r\nNAME:Trade shows\r\nEND:CATEGORY\r\n").getBytes(StandardCharsets.UTF_8));
        Bundle data = new Bundle();
        // Import takes a list of File objects under FILES, unlike export's single path string.
        data.putSerializable("com.mitavik.mobile.bcr.FILES", new ArrayList<>(Arrays.asList(file)));
        run("com.mitavik.mobile.bcr.IMPORT", data);

        String[] projection = {"display_name", "organization_company"};
        // "_id > ?" with "0" matches every row with a positive id, so the count is all imported
        // contacts.
        try (Cursor c = context.getContentResolver().query(ContactsUris.getContactsUri(context), projection, "_id > ?", new String[]{"0"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Jane Doe", c.getString(0));
            // The escape is removed and only the first ORG part lands in organization_company.
            assertEquals("Acme, Inc.", c.getString(1));
        }
        boolean groupFound = false;
        for (GroupsUri.Group group : DatabaseManager.requireInstance().getGroupList()) {
            // |= keeps the flag true once any group matches, whatever follows in the list.
            groupFound |= "Trade shows".equals(group.name);
        }
        assertTrue(groupFound);
    }
}
