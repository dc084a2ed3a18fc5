/*
 * Runs the cloud sync against a local sync server and the account server, with the app signed in
 * before each test. Cards are saved through ContactVCardBuilder, and another install is imitated
 * by uploading changesets through SyncApi from the same scope. A full sync is run by blocking on
 * RxService.syncAll, and results are read back through the document provider, DatabaseManager and
 * CardContactSync's count of changed cards. Some tests instead open the card holder and wait on
 * its sync state, or cut the connection or restart the account server to reach the error paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.data.repository.sync.SyncApi;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The rules that the cloud sync rests on: a card that another install changed since this one
 * last synced keeps the server's newer version; a card deleted elsewhere goes away here, and one
 * deleted here goes away on the server; an unreachable server ends the sync in its error state on
 * the card holder, and without a connection none starts; signing out starts the sync over with every card to be uploaded again;
 * a token that the account server no longer takes, nor its refresh token, signs the account out.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncRulesTest {
    /**
     * Started fresh for each test at the URL the app's resources name, so the app reaches it
     * unchanged.
     */
    private SyncServer server;
    private Application app;
    /**
     * The root scope gives the same instances the app uses, so the tests share its RxService,
     * SyncApi and stores.
     */
    private Scope scope;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = SyncServer.start(app.getString(R.string.sync_server_url));
        scope = ScopeManager.openScope("ROOT_SCOPE");
        CloudSyncTest.signIn(app, "bo@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
        AccountServer.stop();
    }

    /** One whole sync run, as the card holder's sync runs it (CardSyncUseCase's phases). */
    private void sync() {
        // ignoreElements drops progress items, and blockingAwait waits on the test thread for
        // completion and rethrows any error.
        scope.getInstance(RxService.class).syncAll().ignoreElements().blockingAwait();
    }

    private String cardId(String rowId) {
        // Looks up the server-side card id kept with a local row. It returns null when the row is
        // gone, which is how deletions are checked.
        Cursor cursor = app.getContentResolver().query(DocumentUris.getUri(app), new String[]{"card_id"}, "_id=?", new String[]{rowId}, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * A card with only a name row: data2 holds the given name and data3 the family name.
     */
    private static ArrayList<Bundle> name(String first, String last) {
        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", first);
        name.putString("data3", last);
        card.add(name);
        return card;
    }

    /** Another install of the same account sends a changeset of one card. */
    private void otherInstallUploads(String cardId, String firstName, boolean deleted) {
        Card card = new Card();
        card.cardId = cardId;
        card.firstName = firstName;
        card.lastName = "Lee";
        card.isDeleted = deleted;
        // A changeset from a different install with one card; blockingGet waits for the server's
        // answer. The family name is always Lee, so the expected display name is firstName plus
        // Lee.
        scope.getInstance(SyncApi.class).uploadCardChangeset("application/json", new UploadCardChangesetRequestBody(
                "1", "other-install", "1000", "tablet", "other-install", new Card[]{card}, new CityInfo[0])).blockingGet();
    }

    @Test
    public void aCardChangedElsewhereKeepsTheNewerServerVersionAndDeletionsGoBothWays() throws Exception {
        ContactVCardBuilder cards = new ContactVCardBuilder(app);
        String ann = cards.saveContact(name("Ann", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        String bo = cards.saveContact(name("Bo", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        String cy = cards.saveContact(name("Cy", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        sync();
        CardContactSync local = scope.getInstance(CardContactSync.class);
        // After the first sync nothing is left pending locally.
        assertEquals(0, local.countChanged());
        String annCard = cardId(ann);
        String boCard = cardId(bo);

        // Ann changes on another install, then here, before this install syncs again: the
        // server's version is the newer one and is what this install ends with.
        otherInstallUploads(annCard, "Anna", false);
        cards.saveContact(name("Annette", "Lee"), null, null, ann, "Clients", null, null, null, null, 0, 0, -1);
        // Bo is deleted on another install; Cy is deleted here.
        otherInstallUploads(boCard, "Bo", true);
        DatabaseManager.requireInstance().deleteContact(cy, true);
        // One sync both takes in the other install's edit and deletion and sends Cy's local
        // deletion.
        sync();

        DatabaseManager manager = DatabaseManager.requireInstance();
        // Anna from the server wins over Annette saved here.
        assertEquals("Anna Lee", manager.getContactDisplayName(ann));
        assertEquals(null, cardId(bo));
        assertEquals(null, cardId(cy));
        // Nothing is left to send: the local edit lost, and the deletion was uploaded.
        assertEquals(0, local.countChanged());

    }

    @Test
    public void anUnreachableServerEndsTheSyncInItsErrorState() throws Exception {
        new ContactVCardBuilder(app).saveContact(name("Ann", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        // Lets the holder's own first sync finish before the server goes away.
        CloudSyncTest.awaitSync();
        server.stop();

        // The last of the retries: no further attempt, the error stays.
        Analytics.getSyncInteractor().handle(new RetryState.Start(5));
        SyncState state = CloudSyncTest.awaitSync();

        // The same code is formatted into the holder's status text below.
        assertEquals(Integer.valueOf(-1), state.getCodeError());
        assertFalse(state.isRunning());
        TextView status = (TextView) holder.findViewById(R.id.sync_status);
        assertEquals(app.getString(R.string.activity_contacts_sync_error, -1), status.getText().toString());
        // Restarted so that tearDown has a running server to stop.
        server = SyncServer.start(app.getString(R.string.sync_server_url));
    }

    @Test
    public void withoutAConnectionPullToRefreshTellsSoAndSendsNothing() throws Exception {
        new ContactVCardBuilder(app).saveContact(name("Ann", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        // Waits out the sync the holder starts on opening, which also finds no connection.
        CloudSyncTest.awaitSync();

        holder.onRefresh();
        CloudSyncTest.awaitSync();
        CloudSyncTest.settle();

        TextView status = (TextView) holder.findViewById(R.id.sync_status);
        assertEquals(app.getString(R.string.activity_contacts_sync_no_connection), status.getText().toString());
        // The saved card is still counted as changed, so nothing was sent.
        assertEquals(1, scope.getInstance(CardContactSync.class).countChanged());
    }

    @Test
    public void signingOutStartsTheSyncOverWithEveryCardToUpload() throws Exception {
        new ContactVCardBuilder(app).saveContact(name("Ann", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        sync();
        CardContactSync local = scope.getInstance(CardContactSync.class);
        assertEquals(0, local.countChanged());

        CloudOptionsActivity options = Robolectric.buildActivity(CloudOptionsActivity.class).setup().get();
        android.preference.Preference logout = options.findPreference(options.getString(R.string.key_cloud_logout));
        logout.getOnPreferenceClickListener().onPreferenceClick(logout);
        // Logout runs asynchronously. The loop idles for at most 200 rounds of 20 ms, about four
        // seconds, and stops as soon as the options screen is finishing.
        for (int i = 0; i < 200 && !options.isFinishing(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(options.isFinishing());
        // After logout the card is pending upload again, and the data timestamp is back to zero,
        // so the next sync starts from the beginning.
        assertEquals(1, local.countChanged());
        assertEquals(0L, new SyncPreferences(app).getDataTimestamp());
    }

    @Test
    public void aTokenThatTheAccountServerNoLongerTakesSignsTheAccountOut() throws Exception {
        new ContactVCardBuilder(app).saveContact(name("Ann", "Lee"), null, null, null, "Clients", null, null, null, null, 0, 0, -1);
        // The account server keeps its accounts only while it runs: after a restart it takes
        // neither the access token nor the refresh token.
        AccountServer.stop();
        AccountServer.start(app.getString(R.string.account_server_url));

        // Opening the holder starts a sync, which meets the rejected tokens.
        Robolectric.buildActivity(CustomContactsActivity.class, CustomContactsActivity.getIntent(app)).setup();
        CloudSyncTest.awaitSync();

        // No token left means the account is signed out.
        assertEquals(null, scope.getInstance(TokenStorage.class).getToken().blockingGet());
        // The card stays pending because nothing could be uploaded.
        assertEquals(1, scope.getInstance(CardContactSync.class).countChanged());
    }
}
