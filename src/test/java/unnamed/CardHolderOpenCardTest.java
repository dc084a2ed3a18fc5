package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.cardholder.ChoiceGroupActivity;
import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card holder as the start opens it after the first run (the app's own Application and
 * scopes): a card saved in the card store is listed, and a tap on it opens the card screen, which
 * shows the card's name; backing out of its Move to group list leaves the card screen as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHolderOpenCardTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A card of one name row, the given name set. */
    private static ArrayList<Bundle> cardNamed(String givenName) {
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", givenName);
        ArrayList<Bundle> card = new ArrayList<>();
        card.add(name);
        return card;
    }

    /** Saves the card into the "Clients" group as a new card (id null) or over card id; returns its id. */
    private static String saveCard(Application app, ArrayList<Bundle> card, String id) {
        return new ContactVCardBuilder(app).saveContact(card, null, null, id, "Clients", null, null, null, null, 0, 0, -1);
    }

    @Test
    public void listsASavedCardAndOpensItOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Bundle> card = cardNamed("Ann");
        card.get(0).putString("data3", "Lee");
        String id = saveCard(app, card, null);

        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        idle();
        ListView list = (ListView) holder.findViewById(R.id.contacts_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(Long.parseLong(id), list.getAdapter().getItemId(0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Intent open = shadowOf(holder).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(open, 0);
        assertNotNull("no activity for " + open, target);
        assertEquals(ContactCardActivity.class.getName(), target.activityInfo.name);

        ContactCardActivity screen = Robolectric.buildActivity(ContactCardActivity.class, open).setup().get();
        idle();
        assertEquals(id, screen.contactId);
        assertEquals("Ann Lee", screen.nameView.getText().toString());

        shadowOf(screen).clickMenuItem(R.id.menu_move_to_group);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoiceGroupActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null); // Back: no group chosen
        idle();
        assertFalse(screen.isFinishing());
        assertEquals("Clients", DatabaseManager.requireInstance().getGroupTitleForContact(id));
    }

    /** The open card holder reads the card store again when a card is saved, edited or deleted. */
    @Test
    public void theOpenCardHolderFollowsTheCardStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        idle();
        ListView list = (ListView) holder.findViewById(R.id.contacts_listview);
        assertEquals(0, list.getAdapter().getCount());

        ArrayList<Bundle> card = cardNamed("Ann");
        String id = saveCard(app, card, null);
        idle();
        assertEquals(1, list.getAdapter().getCount());

        card.get(0).putString("data2", "Bea");
        saveCard(app, card, id);
        idle();
        assertEquals("Bea", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());

        DatabaseManager.requireInstance().deleteContact(id, true);
        idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    /** The card screen's tab row puts a separator between each two of its six tabs. */
    @Test
    public void theCardsTabsAreSeparated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Bundle> card = cardNamed("Ann");
        String id = saveCard(app, card, null);

        ContactCardActivity screen = Robolectric.buildActivity(ContactCardActivity.class,
                ContactCardActivity.createViewIntent(app, id)).setup().get();
        idle();
        ViewGroup tabs = (ViewGroup) screen.tabsView.getChildAt(0);
        assertEquals(11, tabs.getChildCount());
        for (int i = 1; i < tabs.getChildCount(); i += 2) {
            assertTrue("separator " + i + " has no width", tabs.getChildAt(i).getWidth() > 0);
        }
    }
}
