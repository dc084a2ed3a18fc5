package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.EditContactActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.SaveContactService;
import com.mitavik.mobile.bcr.ui.widget.ContactEntryEditor;
import com.mitavik.mobile.bcr.ui.widget.ContactFieldEditor;

/**
 * The editor of a saved card: the card screen's intent opens it on the card's rows, a changed
 * phone number is saved through SaveContactService into the card holder, in place of the old one,
 * and a row whose fields were all removed is not saved again; a card with no picture, edited from
 * its card screen, is saved too.
 */
@RunWith(RobolectricTestRunner.class)
public class EditContactTest {

    private static <T> T proxy(Class<T> type, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) ->
                m.getReturnType().isInstance(answer) ? answer : null));
    }

    private static Bundle row(String mimeType, String key, String value) {
        Bundle row = new Bundle();
        row.putString("mimetype", mimeType);
        row.putString(key, value);
        return row;
    }

    private static String value(ArrayList<Bundle> rows, String mimeType, String key) {
        for (Bundle row : rows) {
            if (mimeType.equals(row.getString("mimetype"))) {
                CharSequence value = row.getCharSequence(key);
                return value == null ? null : value.toString();
            }
        }
        return null;
    }

    private Application app;
    private String id;

    /** A saved card (name, phone, e-mail) opened in the editor as the card screen opens it. */
    private ActivityController<BaseEditContactActivity> openSavedCard() throws Exception {
        DatabaseHelper.instance = null;
        ObserverRegistry root = new ObserverRegistry();
        root.createObserver(CardsUploadApi.class).toInstance(proxy(CardsUploadApi.class, null));
        root.createObserver(Analytics2.class).toInstance(proxy(Analytics2.class, null));
        root.createObserver(DialogScheduler.class).toInstance(proxy(DialogScheduler.class, null));
        ScopeManager.openScope("ROOT_SCOPE").installModules(root);
        ObserverRegistry premium = new ObserverRegistry();
        premium.createObserver(StateHolder.class).toInstance(
                proxy(StateHolder.class, Observable.just(StateHolder.State.Empty.INSTANCE)));
        ScopeManager.openScope("PREMIUM_SCOPE").installModules(premium);
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_settings_save_to), SaveMode.CARDHOLDER.name()).commit();

        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = row("vnd.android.cursor.item/name", "data2", "Ann");
        name.putString("data3", "Lee");
        name.putString("data5", "J.");
        card.add(name);
        card.add(row("vnd.android.cursor.item/phone_v2", "data1", "555-0100"));
        card.add(row("vnd.android.cursor.item/email_v2", "data1", "ann@example.com"));
        id = new ContactVCardBuilder(app).saveContact(card, null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        ArrayList<Bundle> stored = DatabaseManager.getInstance(app).getRawContactBundles(id, false);

        EditContactActivity2.EditContactIntentBuilder builder = new EditContactActivity2.EditContactIntentBuilder(app, null, stored, true);
        builder.setContactId(id);
        builder.setGroupName("Clients");
        Intent intent = builder.intent.setClass(app, BaseEditContactActivity.class);
        return Robolectric.buildActivity(BaseEditContactActivity.class, intent).setup();
    }

    @Test
    public void savesTheEditedFieldsOfACardToTheCardHolder() throws Exception {
        BaseEditContactActivity activity = openSavedCard().get();

        ContactFieldEditor phone = activity.editor.getFirstEntry("vnd.android.cursor.item/phone_v2").getFields().get(0);
        assertEquals("555-0100", phone.getText().toString());
        phone.setText("555-0199");
        // A click on the e-mail's remove button clears it; a second click on the blank field drops the row.
        ContactEntryEditor email = activity.editor.getFirstEntry("vnd.android.cursor.item/email_v2");
        email.getFields().get(0).findViewById(R.id.button_remove).performClick();
        email.getFields().get(0).findViewById(R.id.button_remove).performClick();
        activity.findViewById(R.id.button_action_save).performClick();

        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(SaveContactService.class.getName(), save.getComponent().getClassName());
        Robolectric.buildService(SaveContactService.class, save).create().get().onHandleIntent(save);
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Bundle> saved = DatabaseManager.getInstance(app).getRawContactBundles(id, false);
        assertEquals("555-0199", value(saved, "vnd.android.cursor.item/phone_v2", "data1"));
        assertEquals("Lee", value(saved, "vnd.android.cursor.item/name", "data3"));
        assertEquals("J.", value(saved, "vnd.android.cursor.item/name", "data5"));
        assertEquals(null, value(saved, "vnd.android.cursor.item/email_v2", "data1"));
    }

    /**
     * A card with no picture, as a vCard brings it, opened from the card holder and its card
     * screen's Edit: the changed company is saved and listed.
     */
    @Test
    public void savesACardWithoutAPictureEditedFromItsCardScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ArrayList<Bundle> card = new ArrayList<>();
        card.add(row("vnd.android.cursor.item/name", "data2", "Ann"));
        card.add(row("vnd.android.cursor.item/organization", "data1", "Acme"));
        new ContactVCardBuilder(app).saveContact(card, null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        ListView list = openCardHolder();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        ContactCardActivity screen = Robolectric.buildActivity(ContactCardActivity.class,
                shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().get();
        idle();
        shadowOf(screen).clickMenuItem(R.id.menu_edit);
        EditContactActivity editor = Robolectric.buildActivity(EditContactActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        editor.editor.getFirstEntry("vnd.android.cursor.item/organization").getFields().get(0).setText("Acme Labs");
        editor.findViewById(R.id.button_action_save).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent save = shadowOf(app).getNextStartedService();
        while (!"com.mitavik.mobile.bcr.SAVE_TO_CARDHOLDER".equals(save.getAction())) {
            save = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(SaveContactService.class, save).create().get().onHandleIntent(save);

        ListView listed = openCardHolder();
        assertEquals("Acme Labs", ((TextView) listed.getAdapter().getView(0, null, listed).findViewById(android.R.id.text2)).getText().toString());
    }

    private ListView openCardHolder() throws InterruptedException {
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class).setup().get();
        idle();
        return (ListView) holder.findViewById(R.id.contacts_listview);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The field views share one id; a recreated editor must show each row's own edited text. */
    @Test
    public void keepsTheEditsWhenTheScreenIsRecreated() throws Exception {
        ActivityController<BaseEditContactActivity> controller = openSavedCard();
        controller.get().editor.getFirstEntry("vnd.android.cursor.item/phone_v2").getFields().get(0).setText("555-0199");

        BaseEditContactActivity recreated = controller.recreate().get();
        assertEquals("555-0199", recreated.editor.getFirstEntry("vnd.android.cursor.item/phone_v2").getFields().get(0).getText().toString());
        assertEquals("ann@example.com", recreated.editor.getFirstEntry("vnd.android.cursor.item/email_v2").getFields().get(0).getText().toString());
    }

    /**
     * With phone contacts in the save mode and no default account, the save waits for the account
     * dialog; the account picked with "remember" checked becomes the default, and the card goes to
     * the card holder and to the contacts.
     */
    @Test
    public void asksForTheAccountOfTheContactsSaveAndRemembersIt() throws Exception {
        BaseEditContactActivity activity = openSavedCard().get();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_settings_save_to), SaveMode.CARDHOLDER_AND_CONTACTS.name()).commit();
        activity.findViewById(R.id.button_action_save).performClick();
        assertNull(shadowOf(app).getNextStartedService());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.check_save_choice)).setChecked(true);
        shadowOf(dialog).clickOnItem(0);

        assertEquals("com.mitavik.mobile.bcr.SAVE_TO_CARDHOLDER", shadowOf(app).getNextStartedService().getAction());
        assertEquals("com.mitavik.mobile.bcr.SAVE_TO_CONTACTS", shadowOf(app).getNextStartedService().getAction());
        assertNotNull(AccountStore.getDefaultAccount(app, app.getString(R.string.key_default_account)));
    }
}
