/*
 * Runs the CSV export end to end under Robolectric. It inserts one card through the app's content
 * provider; opens the card holder, its settings and the export screen; picks a format in the
 * dialog; runs the export service by hand; and feeds its result back to the screen. The screen
 * must then start a chooser that wraps a send intent, whose stream is a sharing-provider URI that
 * reads back as the CSV. Static state is reset around each test: FileProvider's root cache, the
 * root scope and both database singletons. A second test recreates the export screen and counts
 * its format dialogs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v4.content.FileProvider;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.cardholder.ExportToCsvActivity;
import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.ExportCsvService;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CSV export from the settings as the card holder's menu opens them, with the app's own Application and
 * the manifest checked: the CSV entry opens the export screen, the chosen format runs
 * ExportCsvService, and its file goes to a mail app through the sharing provider, holding the card.
 */
@RunWith(RobolectricTestRunner.class)
public class CsvExportFromSettingsTest {

    /** The sharing provider keeps the storage roots of earlier tests in a static cache. */
    @Before
    public void dropCachedRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection and read with a null
        // receiver.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again after the test so later tests start with no cached roots.
        dropCachedRoots();
        ScopeManager.closeScope("ROOT_SCOPE");
        // Nulling the singletons makes the next getInstance build new ones.
        DatabaseManager.instance = null;
        DatabaseHelper.instance = null;
    }

    @Test
    public void settingsEntryExportsTheCardsAndSharesTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A document row in group 1 and then a name row, whose raw_contact_id back-reference takes
        // the id produced by the insert at index 0.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(app)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(app)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE)
                .withValue("data1", "Ann Lee").withValue("data2", "Ann").withValue("data3", "Lee").build());
        // Both inserts go in one applyBatch call, because a back-reference can only point to an
        // earlier result of the same batch.
        app.getContentResolver().applyBatch(BcrContentProvider.getAuthority(app), ops);

        // Each screen that the app starts must be declared in the manifest, as on a device.
        shadowOf(app).checkActivities(true);
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class, CustomContactsActivity.getIntent(app)).setup().get();
        // clickMenuItem only records the intent the holder starts, so the settings activity is
        // built from that intent.
        shadowOf(holder).clickMenuItem(R.id.menu_item_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(holder).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Preference csv = settings.find(R.string.key_settings_export_csv);
        csv.getOnPreferenceClickListener().onPreferenceClick(csv);
        Intent open = shadowOf(settings).getNextStartedActivity();
        // Compared by class name, since the intent is explicit.
        assertEquals(ExportToCsvActivity.class.getName(), open.getComponent().getClassName());

        ExportToCsvActivity export = Robolectric.buildActivity(ExportToCsvActivity.class, open).setup().get();
        // The system's chooser, as a device has it.
        ComponentName chooserActivity = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Robolectric's package manager starts with no chooser, so one is registered with an
        // ACTION_CHOOSER filter; with checkActivities on, a chooser that does not resolve would
        // make the start fail.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooserActivity);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooserActivity, choose);
        // setup shows the format dialog under this tag.
        SendMethodDialog formats = (SendMethodDialog) export.getFragmentManager().findFragmentByTag("DIALOG_EXPORT_TYPE");
        formats.onClick(formats.getDialog(), 0); // Google contacts
        Intent start = shadowOf(app).getNextStartedService();
        // Each call takes the next intent off Robolectric's queue of started services, so the loop
        // stops at the first one with an export type; if none ever came, start would become null
        // and the loop would throw.
        while (!start.hasExtra("com.mitavik.mobile.bcr.EXPORT_TYPE")) {
            start = shadowOf(app).getNextStartedService(); // the billing stand-in's and the screen's binds come first
        }
        // The system hands the service's result to the screen (createPendingResult has no system
        // here): the test stands in for it with a pending broadcast and passes the result on.
        start.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", PendingIntent.getBroadcast(app, 0,
                new Intent("csv.result"), PendingIntent.FLAG_MUTABLE));
        // create runs only onCreate, and onHandleIntent is called directly so the export runs on
        // the test thread.
        ExportCsvService service = Robolectric.buildIntentService(ExportCsvService.class, start).create().get();
        service.onHandleIntent(start);
        // The service reports through the pending broadcast, so its intent is the last broadcast
        // sent.
        List<Intent> results = shadowOf(app).getBroadcastIntents();
        // The broadcast's intent is handed to the screen as the result data, as the system would
        // hand a pending result back.
        export.onActivityResult(100, Activity.RESULT_OK, results.get(results.size() - 1));

        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and the CSV is that intent's
        // stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csvUri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mitavik.mobile.bcr.lite.sharing_file_provider", csvUri.getAuthority());
        // Opening the URI goes through the sharing provider, so the file has to lie under one of
        // that provider's roots.
        try (InputStream in = app.getContentResolver().openInputStream(csvUri)) {
            String content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The file starts with a byte order mark and then the quoted Given Name header;
            // passing the content as the message prints the whole file if the check fails.
            assertTrue(content, content.startsWith("\uFEFF\"Given Name\""));
            // Ann and Lee are quoted with an empty field between them.
            assertTrue(content, content.contains("\"Ann\",,\"Lee\""));
        }
        // The screen finishes itself after it starts the share.
        assertTrue(export.isFinishing());
    }

    /** Turning the export screen restores its format question and asks no second one. */
    @Test
    public void aRecreatedExportScreenAsksForTheFormatOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // recreate destroys the activity and builds it again from its saved state, as turning the
        // device does.
        ExportToCsvActivity export = Robolectric.buildActivity(ExportToCsvActivity.class,
                new Intent(app, ExportToCsvActivity.class)).setup().recreate().get();
        // Idling runs any pending fragment transactions, so getFragments lists every dialog that
        // was added.
        shadowOf(Looper.getMainLooper()).idle();
        int asked = 0;
        // Counted by tag, so a second format dialog added on restore would make the count 2.
        for (Fragment fragment : export.getFragmentManager().getFragments()) {
            if ("DIALOG_EXPORT_TYPE".equals(fragment.getTag())) {
                asked++;
            }
        }
        assertEquals(1, asked);
    }
}
