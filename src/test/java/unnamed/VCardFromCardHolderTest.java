/*
 * Each test opens the card holder screen, clicks a menu item, checks which screen it started and
 * builds that screen itself, since Robolectric records started activities without launching them.
 * Service work is taken by action from the shadow application's started-service queue, run
 * in-process by runService, and handed back through onActivityResult. setUp must run first: it
 * grants the storage permission, marks storage as mounted and registers the binder for
 * VCardService binds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.vcard.VCardExportActivity;
import com.mitavik.mobile.bcr.vcard.VCardImportActivity;
import com.mitavik.mobile.bcr.vcard.VCardService;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The vCard export and import with the app's own Application: the card holder's menu exports its cards to a .vcf
 * file; its import finds, picks and imports the file into the card store.
 */
@RunWith(RobolectricTestRunner.class)
public class VCardFromCardHolderTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reports external storage as mounted; the second test writes its file under
        // getExternalStorageDirectory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What the system hands to the screens that bind the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VCardService.class),
                Robolectric.buildService(VCardService.class).create().get().onBind(null));
    }

    /** The next VCardService start with this action, past the binds and billing of the screens. */
    private Intent nextServiceStart(String action) {
        // Each call removes the head of the queue, so skipped starts are gone for good; if no
        // start has the action, start ends up null and the loop throws a NullPointerException.
        Intent start = shadowOf(app).getNextStartedService();
        while (!action.equals(start.getAction())) {
            start = shadowOf(app).getNextStartedService();
        }
        return start;
    }

    /**
     * Runs the service on the intent and returns what it sent back. The system hands the result
     * to the screen (createPendingResult has no system here): a pending broadcast stands in.
     */
    private Intent runService(Intent start) {
        // Mutable, so the extras the service adds when it sends this pending intent reach the
        // broadcast that this method returns.
        start.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", PendingIntent.getBroadcast(app, 0,
                new Intent("vcard.result"), PendingIntent.FLAG_MUTABLE));
        // create() runs onCreate, and then onHandleIntent is called directly, so the work finishes
        // on the test thread before the broadcasts are read.
        VCardService service = Robolectric.buildService(VCardService.class, start).create().get();
        service.onHandleIntent(start);
        List<Intent> results = shadowOf(app).getBroadcastIntents();
        // The list holds every broadcast so far, so the last one is this run's answer; a run that
        // sent none would return an earlier answer, or throw if the list is empty.
        return results.get(results.size() - 1);
    }

    @Test
    public void cardHolderMenuExportsItsCardsToVcf() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Op 0 inserts the card's row; op 1 back-references its raw_contact_id to the id that op 0
        // produced, so the name row belongs to that card.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(app)).withValue("group_id", 1)
                .withValue("time", "2026-12-14 09:30:00").build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(app)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE)
                .withValue("data1", "Ann Lee").withValue("data2", "Ann").withValue("data3", "Lee").build());
        app.getContentResolver().applyBatch(BcrContentProvider.getAuthority(app), ops);

        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(holder).clickMenuItem(R.id.menu_export_vcard);
        Intent open = shadowOf(holder).getNextStartedActivity();
        assertEquals(VCardExportActivity.class.getName(), open.getComponent().getClassName());

        VCardExportActivity export = Robolectric.buildActivity(VCardExportActivity.class, open).setup().get();
        // The confirm dialog is already shown after setup; clicking its positive button is what
        // leads to the EXPORT start.
        ConfirmDialog confirm = (ConfirmDialog) export.getFragmentManager().findFragmentByTag("DIALOG_START_EXPORT");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = nextServiceStart("com.mitavik.mobile.bcr.EXPORT");
        // This bundle is read before the run; it names the file path the export writes, which the
        // test opens afterwards.
        Bundle data = start.getParcelableExtra("com.mitavik.mobile.bcr.DATA_BUNDLE");
        runService(start);
        // The broadcast from runService is ignored here: the screen gets RESULT_OK with null data
        // and is then expected to finish, as the last assert checks.
        export.onActivityResult(0, Activity.RESULT_OK, null);

        // A file that the import's scan finds again.
        File file = new File(data.getString("com.mitavik.mobile.bcr.FILE_PATH"));
        assertTrue(file.getName(), file.getName().endsWith(".vcf") && !file.getName().contains(":"));
        String vcf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(vcf, vcf.startsWith("BEGIN:VCARD\r\n"));
        // data3 is the family name and data2 the given name, so N reads Lee;Ann followed by three
        // empty parts for middle names, prefix and suffix, with the line ending in CRLF.
        assertTrue(vcf, vcf.contains("N:Lee;Ann;;;\r\n"));
        assertTrue(export.isFinishing());
    }

    @Test
    public void cardHolderMenuImportFindsPicksAndImportsVcf() throws Exception {
        // This is the only .vcf on storage, so the scan's list is expected to hold exactly one
        // entry.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/jane.vcf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Doe;Jane;;;\r\nFN:Jane Doe\r\nEND:VCARD\r\n"
                .getBytes(StandardCharsets.UTF_8));
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        shadowOf(holder).clickMenuItem(R.id.menu_import_vcard);
        Intent open = shadowOf(holder).getNextStartedActivity();
        assertEquals(VCardImportActivity.class.getName(), open.getComponent().getClassName());

        VCardImportActivity importer = Robolectric.buildActivity(VCardImportActivity.class, open).setup().get();
        // Request code 0 answers the scan: its SCAN start runs at once, and the result broadcast
        // goes in as data, which fills the file list.
        importer.onActivityResult(0, Activity.RESULT_OK, runService(nextServiceStart("com.mitavik.mobile.bcr.SCAN")));
        shadowOf(Looper.getMainLooper()).idle();
        FileSelectDialog select = (FileSelectDialog) importer.getFragmentManager().findFragmentByTag("DIALOG_SELECT_FILES");
        AlertDialog dialog = (AlertDialog) select.getDialog();
        assertEquals(1, select.listView.getCount());
        select.listView.performItemClick(select.listView.getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        importer.onActivityResult(1, Activity.RESULT_OK, runService(nextServiceStart("com.mitavik.mobile.bcr.IMPORT")));

        // Selects every row with an id above 0, so a count of 1 shows that the single vCard became
        // one contact, whose display name is its FN value.
        try (Cursor c = app.getContentResolver().query(ContactsUris.getContactsUri(app), new String[]{"display_name"},
                "_id > ?", new String[]{"0"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Jane Doe", c.getString(0));
        }
        assertTrue(importer.isFinishing());
    }
}
