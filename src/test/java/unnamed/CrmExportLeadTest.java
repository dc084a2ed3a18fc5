/*
 * Tests the assembly of the export's Lead apart from any screen. setUp resets the database
 * singletons and installs an upload API that does nothing, and saveCard writes a card with name
 * and organization rows in one batch. The test then stores a field schema and a mapping and drives
 * PendingWriter through the edits the export screen would make. A proxied KeyValueStorage records
 * what is sent and echoes it back, and trampoline schedulers run every step on the calling thread,
 * so the assertions see the finished state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.google.gson.JsonElement;
import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A card's CRM export sends the Lead that the field mapping makes of the card, with the
 * changes made on the export screen, and marks the card as exported.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmExportLeadTest {
    private Context context;
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // Nulling both singletons makes getInstance build them anew for this test's application,
        // not reuse ones from an earlier test in the same JVM.
        DatabaseHelper.instance = null;
        DatabaseManager.instance = null;
        ObserverRegistry module = new ObserverRegistry();
        // Every upload API method answers null, so no upload reaches a server.
        module.createObserver(CardsUploadApi.class).toInstance((CardsUploadApi) Proxy.newProxyInstance(
                CardsUploadApi.class.getClassLoader(), new Class<?>[]{CardsUploadApi.class}, (proxy, method, args) -> null));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        context = RuntimeEnvironment.getApplication();
        DatabaseManager.getInstance(context);
    }

    private String saveCard() throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // The card row goes first, so the data rows can point at its id by back reference to
        // result 0; the returned id is the last path segment of that first result's uri.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", 1).build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE).withValue("data2", "John").withValue("data3", "Smith").build());
        ops.add(ContentProviderOperation.newInsert(AccountUris.getUri(context)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", Organization.CONTENT_ITEM_TYPE).withValue("data1", "Acme").withValue("data4", "CEO").build());
        return context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops)[0].uri.getLastPathSegment();
    }

    /**
     * The label is the name key itself, and the fourth argument is always false here.
     */
    private static FieldInfo field(String nameKey, boolean required, FieldType type, PicklistItem... items) {
        return new FieldInfo(nameKey, nameKey, required, false, type, Arrays.asList(items));
    }

    @Test
    public void leadHoldsTheMappedCardFieldsAndTheScreensChanges() throws Exception {
        String cardId = saveCard();
        MappingInteractorImpl mapping = new MappingInteractorImpl(new FieldMappingStorage(context));
        // Status is required and left unmapped, and its picklist flags Working with true, which is
        // the value the sent Lead carries for it.
        mapping.saveFieldInfos(Arrays.asList(
                field("LastName", true, FieldType.TEXT),
                field("Company", true, FieldType.TEXT),
                field("Title", false, FieldType.TEXT),
                field("Status", true, FieldType.PICKLIST, new PicklistItem(false, "New", "Open"), new PicklistItem(true, "Working", "Working")),
                field("Rating", false, FieldType.PICKLIST, new PicklistItem(false, "Hot", "Hot")),
                field("DoNotCall", false, FieldType.BOOLEAN),
                field("Description", false, FieldType.TEXT))).blockingAwait();
        mapping.mapValue("LastName", LastNameField.INSTANCE).blockingAwait();
        mapping.mapValue("Company", OrganizationField.INSTANCE).blockingAwait();
        mapping.mapValue("Title", JobTitleField.INSTANCE).blockingAwait();
        // Rating and DoNotCall get fixed values instead of card fields: Hot and true.
        mapping.mapValue("Rating", new PicklistValue("Hot")).blockingAwait();
        mapping.mapValue("DoNotCall", new BooleanValue(true)).blockingAwait();

        KeyValueStorage crm = (KeyValueStorage) Proxy.newProxyInstance(KeyValueStorage.class.getClassLoader(),
                new Class<?>[]{KeyValueStorage.class}, (proxy, method, args) -> {
                    // Records the three arguments, service, object type and JSON, as one line, and
                    // answers with the JSON, as a successful create would.
                    sent.add(args[0] + " " + args[1] + " " + args[2]);
                    return Single.just((JsonElement) args[2]);
                });
        SchedulerProvider schedulers = (SchedulerProvider) Proxy.newProxyInstance(SchedulerProvider.class.getClassLoader(),
                new Class<?>[]{SchedulerProvider.class}, (proxy, method, args) -> Schedulers.trampoline());
        PendingWriter export = new PendingWriter(new CardStore(context), new ContactFormatter(context), mapping, crm, schedulers);

        export.exportCard(cardId);
        // The unmapped optional Description is offered on the add-field screen; the user takes it
        // and types it, turns DoNotCall off and takes Title out.
        assertEquals(Collections.singletonList("Description"), names(export.getFields().blockingGet()));
        // Saving the whole offered list adds Description to the export before its value is set.
        export.saveFields(export.getFields().blockingGet()).blockingAwait();
        export.saveField("Description", new TextExportValue("Met at the fair")).blockingAwait();
        // Overrides the mapped true, so the Lead sends false.
        export.setExportFlag("DoNotCall", new ExportFlagFunction(false)).blockingAwait();
        export.deleteExport("Title").blockingAwait();
        export.exportAll().blockingAwait();

        // Smith and Acme come from the card's rows, and Title is absent after its deletion; only
        // one send happens for the whole export.
        assertEquals(Collections.singletonList("salesforce Lead {\"LastName\":\"Smith\",\"Company\":\"Acme\","
                + "\"Status\":\"Working\",\"Rating\":\"Hot\",\"DoNotCall\":false,\"Description\":\"Met at the fair\"}"), sent);
        try (Cursor card = context.getContentResolver().query(DocumentUris.getUri(context), new String[]{"is_exported_to_sales_force"},
                "_id=?", new String[]{cardId}, null)) {
            card.moveToFirst();
            // The export also marks the card, so its flag reads 1.
            assertEquals(1, card.getInt(0));
        }
    }

    private static List<String> names(List<FieldInfo> fields) {
        List<String> names = new ArrayList<>();
        for (FieldInfo field : fields) {
            names.add(field.getNameKey());
        }
        return names;
    }
}
