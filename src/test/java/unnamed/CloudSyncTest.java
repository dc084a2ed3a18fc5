/*
 * Drives the card holder's cloud sync end to end under Robolectric. setUp starts a sync server at
 * the address the app's setting names and signs an account in, and tearDown stops both servers
 * after each test. The tests save a card through ContactVCardBuilder, then start a sync either
 * from the card holder's refresh or from a promo code's activation. awaitSync then idles the main
 * looper until the ItemRepositoryImpl behind Analytics.getSyncInteractor has no live sync
 * disposable, and returns the SyncState it left. settle gives posted work a fixed time where no
 * disposable marks its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With an account signed in, the card holder's pull to refresh syncs the cards with the cloud
 * (the app's own sync: ItemRepositoryImpl, CardSyncUseCase, SyncRepository over SyncApi, at the
 * sync server that the app's setting names): a saved card goes up, and once the card database is
 * created anew (the local cards are gone) the sync that the card holder starts brings it back,
 * with its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server run.
     */
    private SyncServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server listens at the address the app's own string resource names, so the app's sync
        // client reaches it with no override.
        server = SyncServer.start(app.getString(R.string.sync_server_url));
        signIn(app, "ann@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
        AccountServer.stop();
    }

    /** A new account signs in as the sign-in dialog does it: the server's code for its tokens. */
    static void signIn(Application app, String email) throws Exception {
        // The account server must be running before register is called; tearDown stops it again.
        AccountServer.start(app.getString(R.string.account_server_url));
        // register answers with a code rather than tokens, and blockingGet waits on the Single so
        // the exchange below has the code.
        String code = SyncAccountServer.register(email, "secret").blockingGet();
        // The code is exchanged through the root scope's AccountAuthenticator, as the sign-in
        // dialog does; any result other than GetTokenSuccess fails the setup, and so every test.
        assertEquals(AccountAuthenticator.GetTokenResult.GetTokenSuccess.INSTANCE,
                ScopeManager.openScope("ROOT_SCOPE").getInstance(AccountAuthenticator.class).getToken(code).blockingGet());
    }

    /**
     * Saves a card made of one structured name row and returns the id that saveContact gives back;
     * data2 and data3 are given and family name, as in the contacts provider's name rows, and the
     * image bytes become the card's picture.
     */
    static String saveCard(Application app, String first, String last, byte[] image) {
        ArrayList<Bundle> card = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", first);
        name.putString("data3", last);
        card.add(name);
        return new ContactVCardBuilder(app).saveContact(card, image, null, null, "Clients", null, null, null, null, 0, 0, -1);
    }

    /** Waits until the sync that runs, if one was started, has ended, and gives its last state. */
    static SyncState awaitSync() throws InterruptedException {
        // The cast exposes the implementation's sync disposable and state fields, which the two
        // waits here read.
        ItemRepositoryImpl sync = (ItemRepositoryImpl) Analytics.getSyncInteractor();
        // Polls at most 400 times with 25 ms sleeps, about 10 seconds, while a sync disposable
        // exists and isn't disposed; a null disposable means no sync was started, so the loop ends
        // at once.
        for (int i = 0; i < 400 && sync.sync != null && !sync.sync.isDisposed(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle runs whatever the sync posted as it ended, so state holds its final value.
        shadowOf(Looper.getMainLooper()).idle();
        return sync.state;
    }

    /**
     * Twenty rounds of idling with 20 ms sleeps, about 400 ms, for work that has no disposable to
     * wait on.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Whether the card database's helper still holds its database open. */
    private boolean isOpen() throws Exception {
        // mDatabase is the platform helper's private handle, read by reflection because asking the
        // helper for its database would open it again.
        Field database = SQLiteOpenHelper.class.getDeclaredField("mDatabase");
        database.setAccessible(true);
        SQLiteDatabase open = (SQLiteDatabase) database.get(DatabaseHelper.getInstance(app));
        return open != null && open.isOpen();
    }

    @Test
    public void pullToRefreshUploadsACardAndTheStartBringsItBackToANewDatabase() throws Exception {
        // setup runs the activity up to resumed, which may start a sync, so awaitSync lets that
        // end before the card is saved.
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        awaitSync();
        // The card with its picture, as the camera saves it.
        Bitmap picture = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        saveCard(app, "Ann", "Lee", jpeg.toByteArray());

        holder.onRefresh();
        SyncState state = awaitSync();
        // A null error code means the sync ended without error, and a positive last sync timestamp
        // shows that it completed.
        assertEquals(null, state.getCodeError());
        assertTrue(new SyncPreferences(app).getLastSyncTimestamp() > 0);

        // The card database is created anew: its file is gone (the helper closes itself when it
        // sees that), so there are no local cards, and the app is started again.
        holder.finish();
        // Finishing and settling first lets the old screen's teardown run through the looper
        // before the file is removed.
        settle();
        assertTrue(StorageUtils.getDatabaseFile(app).delete());
        // Waits up to 100 times 20 ms, about 2 seconds, for the helper to close its database;
        // after that the test goes on either way.
        for (int i = 0; i < 100 && isOpen(); i++) {
            Thread.sleep(20);
        }
        Cursor rows = app.getContentResolver().query(DocumentUris.getUri(app), null, null, null, null);
        // Zero rows shows the local cards are gone, so a card in the list below can only have come
        // from the server.
        assertEquals(0, rows.getCount());
        rows.close();

        // The new screen's start alone, with no refresh, must run the sync that restores the card.
        holder = Robolectric.buildActivity(CustomContactsActivity.class, CustomContactsActivity.getIntent(app)).setup().get();
        state = awaitSync();
        settle();
        assertEquals(null, state.getCodeError());
        ListView list = (ListView) holder.findViewById(R.id.contacts_listview);
        // Exactly one row: the card came back once.
        assertEquals(1, list.getAdapter().getCount());
        Cursor card = (Cursor) list.getAdapter().getItem(0);
        assertEquals("Ann Lee", card.getString(card.getColumnIndex("display_name")));
        // The picture is looked up by the contact id of the list's first row, so it must belong to
        // the restored card.
        Cursor photo = app.getContentResolver().query(ContactsUriProvider.getPhotosUri(app), new String[]{"value"},
                "contact_id=?", new String[]{String.valueOf(list.getAdapter().getItemId(0))}, null);
        assertTrue(photo.moveToFirst());
        Bitmap back = BitmapFactory.decodeByteArray(photo.getBlob(0), 0, photo.getBlob(0).length);
        photo.close();
        assertEquals(8, back.getWidth());
    }

    /** The sync offer's promo code, once activated, starts a sync run of the signed-in account. */
    @Test
    public void theSyncOfferCodeStartsASync() throws Exception {
        // Before any sync the last timestamp is -1, so a positive value afterwards shows that the
        // code's sync ran.
        assertEquals(-1L, awaitSync().lastTimestampSynchronization);
        boolean[] activated = {false};
        // The completion callback sets the flag that ends the wait below.
        ScopeManager.openScope("PREMIUM_SCOPE").getInstance(PromocodeInteractor.class).activatePromocode("SNCOFACT18")
                .subscribe(() -> activated[0] = true);
        // Up to 50 settle rounds, about 20 seconds, for the activation to complete.
        for (int i = 0; i < 50 && !activated[0]; i++) {
            settle();
        }

        SyncState state = awaitSync();
        assertEquals(null, state.getCodeError());
        assertTrue(state.lastTimestampSynchronization > 0);
    }
}
