/*
 * Drives the card holder end to end under Robolectric. The first test saves two cards, opens the
 * list and checks both rows, then answers the move action's group dialog with a group created just
 * before. It builds the progress screen from the intent the holder started and scans that screen's
 * started services for the group task service. It runs that service's handler directly and reads
 * both cards' group ids from the store. The second test mails a card without a photo and checks
 * that the share intent carries exactly one vCard attachment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ListView;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.GroupTaskService;
import com.mitavik.mobile.bcr.tasks.GroupTaskProgressActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the card holder two checked cards are moved together to a group chosen in the dialog;
 * the move runs in the group task service behind the progress screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHolderBulkMoveTest {

    /**
     * Runs twenty rounds of draining every due main-looper task, with a short real sleep after
     * each. Work finished on background threads can then post back and be run in a later round.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Saves a card that holds only a name row (given name in data2) into the group titled Clients.
     * It returns the id string that saveContact gives back; the other arguments are left null or
     * zero.
     */
    private static String saveCard(Application app, String first) {
        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", first);
        card.add(name);
        return new ContactVCardBuilder(app).saveContact(card, null, null, null, "Clients", null, null, null, null, 0, 0, -1);
    }

    /** Robolectric's createPendingResult gives null; the service gets a pending result to answer. */
    static Intent withResult(Intent service) {
        // Attaches a broadcast PendingIntent under the extra the service answers through, so
        // onHandleIntent has a result target. FLAG_IMMUTABLE is given because newer Android levels
        // demand an explicit mutability flag.
        return service.putExtra("com.mitavik.mobile.bcr.PENDING_RESULT", PendingIntent.getBroadcast(
                RuntimeEnvironment.getApplication(), 0, new Intent("group task result"), PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void movesTheCheckedCardsToTheChosenGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String ann = saveCard(app, "Ann");
        String bob = saveCard(app, "Bob");
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        // Waits for the holder's asynchronous list load so that rows 0 and 1 exist before they are
        // checked.
        idle();
        // The group is created directly through the task. Its secondary text is the new group's
        // key: it is matched against the dialog items and later parsed as the numeric group id.
        String partners = new CreateGroupTask(CreateGroupTask.createIntent("Partners")).create(app).getSecondaryText();
        // Called only once the new group exists, so what the holder reads here already includes
        // it.
        holder.setupGroups(0);

        ListView list = (ListView) holder.findViewById(R.id.contacts_listview);
        list.setItemChecked(0, true);
        list.setItemChecked(1, true);
        // Checking rows must have opened the action mode, since the move menu item is reached only
        // through it.
        assertNotNull(holder.actionMode);
        assertTrue(holder.actionMode.getMenu().performIdentifierAction(R.id.menu_move, 0));
        idle();
        SendMethodDialog choose = (SendMethodDialog) holder.getFragmentManager().findFragmentByTag("DIALOG_SELECT_GROUP");
        // Stays -1 if no item's key matches the new group. If keys repeat, the last matching index
        // wins.
        int target = -1;
        for (int i = 0; i < choose.items.length; i++) {
            if (partners.equals(((GroupsUri.GroupItem) choose.items[i]).key)) {
                target = i;
            }
        }
        // Picking the item stands in for a user tap. The holder then starts the progress screen
        // for a result.
        choose.onClick(choose.getDialog(), target);

        Intent progress = shadowOf(holder).getNextStartedActivityForResult().intent;
        assertEquals(GroupTaskProgressActivity.class.getName(), progress.getComponent().getClassName());
        GroupTaskProgressActivity task = Robolectric.buildActivity(GroupTaskProgressActivity.class, progress).setup().get();
        Intent service = shadowOf(task).getNextStartedService();
        // Other services may be started first, so intents are taken off the queue until one names
        // the group task service; intents without a component are skipped. On an empty queue
        // getNextStartedService returns null and the loop throws.
        while (service.getComponent() == null || !GroupTaskService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(task).getNextStartedService();
        }
        // The handler is called synchronously on the test thread, not on a service worker. A
        // pending result is added because the progress screen's own one is null here.
        Robolectric.buildService(GroupTaskService.class, service).create().get().onHandleIntent(withResult(service));

        DatabaseManager cards = DatabaseManager.requireInstance();
        // Both cards must now carry the numeric id parsed from the new group's key.
        assertEquals(Integer.parseInt(partners), cards.getGroupIdForContact(ann));
        assertEquals(Integer.parseInt(partners), cards.getGroupIdForContact(bob));
    }

    @Test
    public void aCardWithoutAPhotoIsMailedWithItsVCardAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String ann = saveCard(app, "Ann");
        // The sharing provider keeps the storage roots of earlier tests in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is cleared before and after the mail task. This keeps this test, and any later
        // one, from resolving files through roots built for another test's application.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        new EmailTaskFactory(EmailTaskFactory.createIntent(new String[]{ann})).create(app);
        ((Map<?, ?>) roots.get(null)).clear();

        // The started activity wraps the mail intent in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Exactly one stream, the vCard; a card with no picture adds no photo file beside it.
        assertEquals(1, attached.size());
        assertTrue(attached.get(0).getPath().endsWith(".vcf"));
    }
}
