/*
 * Resets the database singletons and registers a CardsUploadApi in the root scope that answers
 * every call with null. It then inserts one card holder row, with a name and two mobile numbers,
 * through a single provider batch. Each test runs ExportCsvService directly for a chosen format
 * and reads export.csv from the export directory as UTF-8 lines. The Google format joins repeated
 * values of one kind into a single cell. The Outlook format has a fixed set of columns and moves
 * values beyond them into the notes. Further tests add a card with two home addresses and one with
 * a birthday entered through the editor's date field.
 */
package com.mitavik.mobile.bcr.sevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.ui.widget.ExtendedEditText;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountUris;
import unnamed.CardsUploadApi;
import unnamed.DatabaseHelper;
import unnamed.DatabaseManager;
import unnamed.DocumentUris;
import unnamed.ObserverRegistry;
import unnamed.ScopeManager;
import unnamed.StorageUtils;

/** The card holder is written to export.csv in the Google and in the Outlook format. */
@RunWith(RobolectricTestRunner.class)
public class ExportCsvServiceTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Clearing both singletons makes getInstance build them again against this test's
        // application context.
        DatabaseHelper.instance = null;
        DatabaseManager.instance = null;
        ObserverRegistry module = new ObserverRegistry();
        // The dynamic proxy answers every CardsUploadApi call with null. It is installed in
        // ROOT_SCOPE before the database manager is created.
        module.createObserver(CardsUploadApi.class).toInstance((CardsUploadApi) Proxy.newProxyInstance(
                CardsUploadApi.class.getClassLoader(), new Class<?>[]{CardsUploadApi.class}, (proxy, method, args) -> null));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        context = RuntimeEnvironment.getApplication();
        DatabaseManager.getInstance(context);
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // The document row comes first in the batch, so the data rows can refer to its id through
        // a back reference to result 0.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        // withValueBackReference fills raw_contact_id with the id returned by the batch's first
        // insert.
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE)
                .withValue("data1", "John \"JJ\" Smith").withValue("data2", "John \"JJ\"").withValue("data3", "Smith").build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", Phone.CONTENT_ITEM_TYPE)
                .withValue("data1", "+1 555 0100").withValue("data2", Phone.TYPE_MOBILE).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", Phone.CONTENT_ITEM_TYPE)
                .withValue("data1", "+1 555 0199").withValue("data2", Phone.TYPE_MOBILE).build());
        // Runs all four inserts in one applyBatch call under the provider's authority.
        context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops);
    }

    private List<String> export(ExportCsvService.ExportType type) throws Exception {
        Intent intent = new Intent(context, ExportCsvService.class).putExtra("com.mitavik.mobile.bcr.EXPORT_TYPE", type);
        // The service is only created; its handler is called directly on the test thread, so the
        // file is written when the call returns.
        ExportCsvService service = Robolectric.buildIntentService(ExportCsvService.class, intent).create().get();
        service.onHandleIntent(intent);
        // The directory string is joined to the file name without adding a separator.
        File file = new File(StorageUtils.getExportDir() + "export.csv");
        assertTrue(file.exists());
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void writesGoogleAndOutlookFiles() throws Exception {
        List<String> google = export(ExportCsvService.ExportType.GOOGLE_CONTACTS);
        // One header line and one card line; a repeated export still yields two lines, so a run
        // does not append to an earlier file.
        assertEquals(2, google.size());
        // The Google file opens with a UTF-8 byte order mark before the first header.
        assertTrue(google.get(0).startsWith("\uFEFF\"Given Name\",\"Additional Name\",\"Family Name\""));
        assertTrue(google.get(0).contains("\"Phone 1 - Value\""));
        // The given name "John \"JJ\"" is written as "John ""JJ""" in quotes. The middle name is
        // an empty unquoted field, followed by "Smith".
        assertTrue(google.get(1), google.get(1).startsWith("\"John \"\"JJ\"\"\",,\"Smith\""));
        // Both mobile numbers share one Google cell, joined by " ::: ".
        assertTrue(google.get(1).contains("\"+1 555 0100 ::: +1 555 0199\""));

        List<String> outlook = export(ExportCsvService.ExportType.OUTLOOK);
        assertEquals(2, outlook.size());
        assertTrue(outlook.get(0).startsWith("\"Title\",\"First Name\",\"Middle Name\",\"Last Name\""));
        // Outlook's first column, Title, is empty for this card, so the line opens with a comma.
        assertTrue(outlook.get(1), outlook.get(1).startsWith(",\"John \"\"JJ\"\"\",,\"Smith\""));
        // The second mobile number has no column of its own and goes into the notes.
        assertTrue(outlook.get(1).contains("\"+1 555 0100\""));
        assertTrue(outlook.get(1).contains("\"Mobile phone: +1 555 0199\""));
    }

    @Test
    public void aSecondHomeAddressGoesIntoTheOutlookNotes() throws Exception {
        // Adds a second card in the same group with two postal rows whose data3 is "Home".
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredPostal.CONTENT_ITEM_TYPE)
                .withValue("data3", "Home").withValue("data4", "1 Main St").withValue("data7", "Springfield").build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredPostal.CONTENT_ITEM_TYPE)
                .withValue("data3", "Home").withValue("data4", "2 Oak Rd").withValue("data7", "Shelbyville").build());
        context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops);

        String outlook = String.join("\n", export(ExportCsvService.ExportType.OUTLOOK));
        // The first home address fills the street and city columns, which are adjacent.
        assertTrue(outlook, outlook.contains("\"1 Main St\",\"Springfield\""));
        // The second one has no columns left and is written to the notes as "Home: street, city".
        assertTrue(outlook, outlook.contains("\"Home: 2 Oak Rd, Shelbyville\""));
    }

    @Test
    public void birthdayOfTheDateFieldIsWrittenAsTheDay() throws Exception {
        // The editor's date field holds the picked birthday in its stored form.
        ExtendedEditText field = new ExtendedEditText(context);
        field.setInputType(16);
        // Sets the field's calendar to 12 May 1990 at midnight and refreshes its text, so the
        // stored data1 is whatever form the field produces for that date.
        ExtendedEditText.getCalendar(field).set(1990, Calendar.MAY, 12, 0, 0, 0);
        ExtendedEditText.updateDateText(field);
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", Event.CONTENT_ITEM_TYPE)
                .withValue("data1", field.getText().toString()).withValue("data2", Event.TYPE_BIRTHDAY).build());
        context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops);

        String google = String.join("\n", export(ExportCsvService.ExportType.GOOGLE_CONTACTS));
        // The Google birthday cell carries the date as year-month-day.
        assertTrue(google, google.contains("\"1990-05-12\""));
    }
}
