/*
 * Runs the CRM export as a user reaches it from a card. crmOnAndPremium turns the feature flag on
 * and binds a billing service that reports a purchase. openExport then signs in, loads a two-field
 * Lead schema through a proxied API client, maps two card fields, saves a card and follows the
 * card screen's send menu to the export screen. Both tests share openExport: its connected flag
 * decides whether the API's create call echoes the object it gets or fails with a
 * ConnectException. calls records every API call in order, and cardId keeps the saved card for the
 * exported-column check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.JsonParser;
import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceExportActivity;
import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;

import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The CRM export as the app opens it: a card's send offers the CRM while its feature is on (the first
 * commit's flags keep it off); for a premium account signed in to the CRM it opens the export,
 * which lists the Lead fields with the card's values as the stored mapping gives them, and its
 * export sends that Lead to the CRM and marks the card exported; with no connection to the CRM it
 * says so and stays, the card not marked.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmExportFromCardTest {

    /**
     * About 400 ms of looper idling with sleeps, so that results other threads post to the main
     * thread get run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The CRM feature on, premium bought (the billing stand-in records it only at a test's call). */
    static void crmOnAndPremium(Application app) {
        // Removes any navigator left set on the app's Cicerone before this test's screens are
        // built.
        AppComponent.Companion.getCicerone().removeNavigator();
        ObserverRegistry flags = new ObserverRegistry();
        // A Switchable that reports both selected and enabled turns the feature on; installing it
        // on the root scope makes later lookups get it.
        flags.createObserver(Switchable.class).toInstance(new Switchable() {
            public boolean isSelected() { return true; }
            public boolean isEnabled() { return true; }
        });
        ScopeManager.openScope("ROOT_SCOPE").installModules(flags);
        IInAppBillingService.Unpaid billing = new IInAppBillingService.Unpaid();
        // One in-app purchase with its token, so the billing service reports the account as
        // premium.
        billing.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", "token-1");
        // An intent with the billing action, limited to the store's package, now binds to this
        // service, so the app's bindService reaches it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MainComponent.SERVICE_ACTION).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        // The app starts its billing checkout once a process (LazyHolder), so where an earlier test of
        // this JVM started it, the one connection binds this test's billing service here.
        MainComponentHolder.instance.getComponent().connect();
    }

    /**
     * Builds one schema field's JSON: a creatable, updatable, non-nillable string with no picklist
     * values.
     */
    static String field(String name, String label) {
        return "{\"name\":\"" + name + "\",\"label\":\"" + label + "\",\"type\":\"string\",\"createable\":true,"
                + "\"updateable\":true,\"nillable\":false,\"defaultedOnCreate\":false,\"picklistValues\":[]}";
    }

    /**
     * Shared by both helpers and the proxy below; each test method runs on a new instance, so it
     * starts empty.
     */
    private final List<String> calls = new ArrayList<>();
    private String cardId;

    /** The card's export as the card screen's send opens it; connected, the CRM stores a created object and sends it back. */
    private SalesforceExportActivity openExport(Application app, boolean connected) throws Exception {
        crmOnAndPremium(app);
        // Signed in to the CRM: the sign-in screen kept the account, and the app's sign-in step
        // loaded the Lead fields from the CRM (the API client answering as the server would).
        new SessionStorage(app).save(AuthManager.SERVICE, new Credentials("token1", "42", "user@example.org"));
        // The schema nests its fields under raw.object.fields; here they are LastName and Title.
        String lead = "{\"raw\":{\"object\":{\"fields\":[" + field("LastName", "Last name") + "," + field("Title", "Title") + "]}}}";
        ObserverRegistry server = new ObserverRegistry();
        server.createObserver(KloudlessApiRepository.class).toInstance((KloudlessApiRepository) Proxy.newProxyInstance(
                KloudlessApiRepository.class.getClassLoader(), new Class<?>[]{KloudlessApiRepository.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + Arrays.toString(args));
                    return method.getName().equals("getCrmSchemaSingle") ? Single.just(new JsonParser().parse(lead))
                            : connected ? Single.just(args[3]) : Single.error(new ConnectException("refused"));
                }));
        ScopeManager.openScope("ROOT_SCOPE").installModules(server);
        // Running the sign-in dialog's submit action loads the schema, which is why the schema
        // call comes first in the expected call log.
        ScopeManager.openScope("ROOT_SCOPE").getInstance(DialogSource.class).getSubmitAction().blockingAwait();
        MappingInteractor mapping = ScopeManager.openScope("ROOT_SCOPE").getInstance(MappingInteractor.class);
        // On the mapping screen the user maps the card's last name and job title.
        mapping.mapValue("LastName", LastNameField.INSTANCE).blockingAwait();
        mapping.mapValue("Title", JobTitleField.INSTANCE).blockingAwait();
        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        // data3 is the family name, and data4 of an organization row is the job title: the two
        // values the mapping reads.
        name.putString("data3", "Lee");
        card.add(name);
        Bundle job = new Bundle();
        job.putString("mimetype", "vnd.android.cursor.item/organization");
        job.putString("data4", "CEO");
        card.add(job);
        cardId = new ContactVCardBuilder(app).saveContact(card, null, null, null, "Clients", null, null, null, null, 0, 0, -1);

        ContactCardActivity cardScreen = Robolectric.buildActivity(ContactCardActivity.class,
                ContactCardActivity.createViewIntent(app, cardId)).setup().get();
        // The send menu shows the send method dialog, found after idling by its tag.
        shadowOf(cardScreen).clickMenuItem(R.id.menu_send);
        idle();
        SendMethodDialog send = (SendMethodDialog) cardScreen.getFragmentManager().findFragmentByTag("DIALOG_SELECT_SEND_METHOD");
        // indexOf gives -1 when the CRM isn't offered, which is what the feature flag decides.
        int crm = Arrays.asList(send.items).indexOf(SendMethod.SALESFORCE);
        assertTrue(crm >= 0);
        send.onClick(send.getDialog(), crm);
        // The dialog's choice only starts an intent; resolving it checks that it targets the
        // export activity, and the screen is built from that same intent so it carries the card.
        Intent export = shadowOf(cardScreen).getNextStartedActivity();
        assertEquals(SalesforceExportActivity.class.getName(), app.getPackageManager().resolveActivity(export, 0).activityInfo.name);
        SalesforceExportActivity screen = Robolectric.buildActivity(SalesforceExportActivity.class, export).setup().get();
        // Up to 50 idle rounds, about 20 seconds, until the field list has been inflated.
        for (int i = 0; i < 50 && screen.findViewById(R.id.fieldAndValueRecyclerView) == null; i++) {
            idle();
        }
        return screen;
    }

    private static void export(SalesforceExportActivity screen) throws InterruptedException {
        shadowOf(screen).clickMenuItem(R.id.exportMenuItem);
        // Until the screen closes or shows the export's error.
        for (int i = 0; i < 50 && !screen.isFinishing() && !screen.findViewById(R.id.errorTextView).isShown(); i++) {
            idle();
        }
    }

    /**
     * Reads the saved card's exported flag, 1 once exported and 0 otherwise; try-with-resources
     * closes the cursor.
     */
    private int exported(Application app) {
        try (Cursor card = app.getContentResolver().query(DocumentUris.getUri(app), new String[]{"is_exported_to_sales_force"},
                "_id=?", new String[]{cardId}, null)) {
            card.moveToFirst();
            return card.getInt(0);
        }
    }

    @Test
    public void cardSendOpensTheExportOfItsMappedValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SalesforceExportActivity screen = openExport(app, true);
        RecyclerView fields = screen.findViewById(R.id.fieldAndValueRecyclerView);
        // Measuring and laying out in a 480 by 2000 box makes the RecyclerView bind its rows,
        // since no real layout pass runs.
        fields.measure(0, 0);
        fields.layout(0, 0, 480, 2000);
        // Two rows, one for each mapped field, in schema order.
        assertEquals(2, fields.getChildCount());
        assertEquals("Last name", ((TextView) fields.getChildAt(0).findViewById(R.id.salesforceFieldTextView)).getText().toString());
        assertEquals("Lee", ((TextView) fields.getChildAt(0).findViewById(R.id.bcrFieldTextView)).getText().toString());
        assertEquals("CEO", ((TextView) fields.getChildAt(1).findViewById(R.id.bcrFieldTextView)).getText().toString());

        // Export: the Lead goes to the CRM, the card is marked exported and the screen closes.
        export(screen);
        // Exactly two calls: the schema load at sign-in, then one create carrying the bearer
        // token, the id 42 saved with the credentials, the Lead type and the mapped values.
        assertEquals(Arrays.asList("getCrmSchemaSingle [Bearer token1, 42, Lead]",
                "createCrmObjectSingle [Bearer token1, 42, Lead, {\"LastName\":\"Lee\",\"Title\":\"CEO\"}]"), calls);
        assertTrue(screen.isFinishing());
        assertEquals(1, exported(app));
    }

    @Test
    public void withNoConnectionTheExportTellsSoAndStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SalesforceExportActivity screen = openExport(app, false);

        export(screen);
        // The error shows twice, in a dialog and in the screen's own error text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.no_internet_connection), message.getText().toString());
        assertEquals(app.getString(R.string.no_internet_connection),
                ((TextView) screen.findViewById(R.id.errorTextView)).getText().toString());
        assertFalse(screen.isFinishing());
        // A failed create leaves the card's exported flag at 0.
        assertEquals(0, exported(app));
    }
}
