/*
 * Runs the group tasks directly against the app's database, without the screen or service that
 * would normally send them. setUp clears the database singletons so the test gets a new manager,
 * and puts proxies for the upload API and the sync service into ROOT_SCOPE. Each task is built
 * from its own createIntent and run with create(context). Its TextOrResource result reports
 * success through isEnabled, and the test then checks the group list through the manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.lite.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group tasks that the groups screen sends: create, rename, move the cards, reorder. */
@RunWith(RobolectricTestRunner.class)
public class GroupTasksTest {
    private Context context;
    private DatabaseManager manager;

    @Before
    public void setUp() {
        // Clearing both singletons makes getInstance below build them again for this test's
        // application.
        DatabaseHelper.instance = null;
        DatabaseManager.instance = null;
        ObserverRegistry module = new ObserverRegistry();
        // Every call to the upload API returns null.
        module.createObserver(CardsUploadApi.class).toInstance((CardsUploadApi) Proxy.newProxyInstance(
                CardsUploadApi.class.getClassLoader(), new Class<?>[]{CardsUploadApi.class}, (proxy, method, args) -> null));
        // Sync is off: the card changes are not sent anywhere.
        module.createObserver(RxService.class).toInstance((RxService) Proxy.newProxyInstance(
                RxService.class.getClassLoader(), new Class<?>[]{RxService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null));
        // Opened before getInstance, so the stubs are in place when the manager is built.
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        context = RuntimeEnvironment.getApplication();
        manager = DatabaseManager.getInstance(context);
    }

    private List<String> titles() throws Exception {
        List<String> titles = new ArrayList<>();
        // Titles in the manager's list order, which the reorder step compares.
        for (GroupsUri.Group group : manager.getGroupList()) {
            titles.add(group.name);
        }
        return titles;
    }

    @Test
    public void createRenameMoveAndReorder() throws Exception {
        TextOrResource created = new CreateGroupTask(CreateGroupTask.createIntent("Clients")).create(context);
        assertTrue(created.isEnabled());
        // The secondary text holds the new group's id as a string; the later tasks parse it.
        String clients = created.getSecondaryText();
        // A second group with the same name is refused, with the already-exists message.
        TextOrResource again = new CreateGroupTask(CreateGroupTask.createIntent("Clients")).create(context);
        assertFalse(again.isEnabled());
        assertEquals(context.getString(R.string.toast_group_already_exists), again.resolveText(context));
        String partners = new CreateGroupTask(CreateGroupTask.createIntent("Partners")).create(context).getSecondaryText();

        // Renaming onto a taken name is refused. Renaming to a free name succeeds and replaces the
        // old title.
        assertFalse(new RenameGroupTask(RenameGroupTask.createIntent(clients, "Partners")).create(context).isEnabled());
        assertTrue(new RenameGroupTask(RenameGroupTask.createIntent(clients, "Suppliers")).create(context).isEnabled());
        assertTrue(titles().contains("Suppliers"));
        assertFalse(titles().contains("Clients"));

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Inserts a card directly into the first group, now named Suppliers, through the app's
        // provider. The card's id is the last segment of the uri returned.
        ops.add(ContentProviderOperation.newInsert(DocumentUris.getUri(context)).withValue("group_id", Integer.parseInt(clients)).build());
        String card = context.getContentResolver().applyBatch(BcrContentProvider.getAuthority(context), ops)[0].uri.getLastPathSegment();
        // Moves every card of the first group into Partners.
        new MoveGroupContactsTask(MoveGroupContactsTask.createIntent(clients, partners)).create(context);
        assertEquals(Integer.parseInt(partners), manager.getGroupIdForContact(card));

        // The two new groups follow the built-in ones; swapping them puts Partners before Suppliers.
        List<String> before = titles();
        int n = before.size();
        // The identity order with the last two positions swapped; for 6 groups it is 0,1,2,3,5,4.
        // This needs n of at least 2, which the two created groups ensure.
        int[] order = new int[n];
        for (int i = 0; i < n; i++) {
            order[i] = i;
        }
        order[n - 2] = n - 1;
        order[n - 1] = n - 2;
        new SetOrderTask(SetOrderTask.createIntent(order)).create(context);
        List<String> after = titles();
        assertEquals(before.get(n - 1), after.get(n - 2));
        assertEquals(before.get(n - 2), after.get(n - 1));
    }
}
