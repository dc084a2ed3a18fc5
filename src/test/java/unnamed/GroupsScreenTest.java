/*
 * Drives the groups flow under Robolectric, from the card holder's menu through EditGroupsActivity
 * and the progress activity to GroupTaskService. Each started activity or service is taken from
 * the shadows' queues and built by hand. The service's onHandleIntent is called directly with the
 * intent from CardHolderBulkMoveTest.withResult, and CardHolderBulkMoveTest.idle lets queued work
 * settle between steps. The list is counted before and after, to see the one new group.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.cardholder.EditGroupsActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.GroupTaskService;
import com.mitavik.mobile.bcr.tasks.GroupTaskProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card holder's menu opens the groups screen; its "add" asks for a name, and the new
 * group is made by the group task service behind the progress screen and shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsScreenTest {

    private static List<String> titles(EditGroupsActivity screen) {
        // Reads the title column of each row in the adapter.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screen.adapter.getCount(); i++) {
            titles.add(screen.adapter.getStringAt(i, "title"));
        }
        return titles;
    }

    @Test
    public void createsAGroupFromTheCardHolderMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        CardHolderBulkMoveTest.idle();
        // The menu item must be handled, and it must start the groups screen.
        assertTrue(shadowOf(holder).clickMenuItem(R.id.menu_edit_groups));
        Intent open = shadowOf(holder).getNextStartedActivity();
        assertEquals(EditGroupsActivity.class.getName(), open.getComponent().getClassName());

        EditGroupsActivity screen = Robolectric.buildActivity(EditGroupsActivity.class, open).setup().get();
        CardHolderBulkMoveTest.idle();
        int before = screen.adapter.getCount();
        // Built-in groups already exist, so the count is above zero before anything is added.
        assertTrue(before > 0);

        shadowOf(screen).clickMenuItem(R.id.menu_add);
        CardHolderBulkMoveTest.idle();
        DialogFragment ask = (DialogFragment) screen.getFragmentManager().findFragmentByTag("DIALOG_NEW_GROUP");
        assertNotNull(ask);
        // The name is given with spaces around it; the list later holds the plain Clients.
        screen.onTextSubmitted(ask, "  Clients ");

        // The screen starts the progress activity for a result.
        Intent progress = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GroupTaskProgressActivity.class.getName(), progress.getComponent().getClassName());
        GroupTaskProgressActivity task = Robolectric.buildActivity(GroupTaskProgressActivity.class, progress).setup().get();
        Intent service = shadowOf(task).getNextStartedService();
        // Other services may have been started first, so the queue is read until the group task
        // service's intent appears.
        while (service.getComponent() == null || !GroupTaskService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(task).getNextStartedService();
        }
        // onHandleIntent runs on this thread, so the group is written before the list is checked.
        Robolectric.buildService(GroupTaskService.class, service).create().get().onHandleIntent(CardHolderBulkMoveTest.withResult(service));
        CardHolderBulkMoveTest.idle();

        // Exactly one row more than before.
        assertEquals(before + 1, screen.adapter.getCount());
        assertTrue(titles(screen).contains("Clients"));
    }
}
