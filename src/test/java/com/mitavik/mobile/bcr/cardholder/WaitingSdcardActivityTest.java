/*
 * The first test starts the waiting screen with storage unmounted and sends media broadcasts:
 * mounting alone keeps it open, and a finished scan closes it. The second saves a card through the
 * provider, then makes the database unopenable by moving its file aside and putting a directory in
 * its place. The card screen must then start the waiting screen with its own title, and after the
 * file is back a pause and resume show the card. idleUntil polls a condition while running
 * main-thread work.
 */
package com.mitavik.mobile.bcr.cardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AccountUris;
import unnamed.DatabaseHelper;
import unnamed.DocumentUris;
import unnamed.StorageUtils;

/**
 * The card screen hands over to the waiting screen when the card database can't be read, and
 * the waiting screen stays while the card is away and closes once a media scan ends with it mounted;
 * the card screen behind it then shows the card.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingSdcardActivityTest {

    @Test
    public void closesWhenTheCardIsBackAfterAScan() {
        // Unmounted first, so the screen has no reason to close at start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WaitingSdcardActivity.class)
                .putExtra("com.mitavik.mobile.bcr.TITLE", "Cards");
        WaitingSdcardActivity activity = Robolectric.buildActivity(WaitingSdcardActivity.class, start).setup().get();
        // The title extra becomes the action bar title.
        assertEquals("Cards", activity.getActionBar().getTitle());
        assertFalse(activity.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage alone is not enough: the screen must still be open after this broadcast.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // The scan-finished broadcast, with storage mounted, is what closes the screen.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.parse("file:///sdcard")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCardScreenWaitsWhenTheCardDatabaseIsAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ContentProviderOperation> card = new ArrayList<>();
        // The first operation inserts the card; the name row below gets its id through a
        // back-reference to index 0.
        card.add(ContentProviderOperation.newInsert(DocumentUris.getUri(app)).withValue("group_id", 1).build());
        card.add(ContentProviderOperation.newInsert(AccountUris.getUri(app)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE).withValue("data1", "Ann Lee").build());
        // The card's id is the last path segment of the first result's Uri.
        String id = app.getContentResolver().applyBatch(BcrContentProvider.getAuthority(app), card)[0].uri.getLastPathSegment();
        // The storage that held the card database is gone: the file can no longer be opened. The
        // test closes the database itself; the helper's file watch, which would close it again on
        // its own thread at a time the test can't tell (while the reload below reads), is stopped.
        DatabaseHelper.getInstance(app).fileObserver.stopWatching();
        DatabaseHelper.getInstance(app).close();
        File database = StorageUtils.getDatabaseFile(app);
        File away = new File(database.getPath() + ".away");
        // With a directory under the database's name, opening it fails instead of creating a new
        // empty database.
        assertTrue(database.renameTo(away) && database.mkdir());

        ActivityController<ContactCardActivity> cardScreen = Robolectric.buildActivity(ContactCardActivity.class,
                ContactCardActivity.createViewIntent(app, id)).setup();
        ContactCardActivity screen = cardScreen.get();
        // The waiting screen is started only after the load fails off the main thread, so the
        // start is polled for.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent waiting = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaitingSdcardActivity.class.getName(), waiting.getComponent().getClassName());
        // The card screen's title is handed on in the extra that the waiting screen shows.
        assertEquals(screen.getTitle().toString(), waiting.getStringExtra("com.mitavik.mobile.bcr.TITLE"));

        // The storage is back and the waiting screen closes: the card screen shows the card.
        cardScreen.pause();
        // The directory must be deleted before the file can be moved back under its name.
        assertTrue(database.delete() && away.renameTo(database));
        // On resume the card is read again; its name appears once that load ends.
        cardScreen.resume();
        idleUntil(() -> screen.nameView.getText().length() > 0);
        assertEquals("Ann Lee", screen.nameView.getText().toString());
    }

    /** The card is loaded on a background thread: waits for it up to ten seconds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 20 ms sleep make the ten seconds. On timeout the loop just ends, and
        // the assertion after it fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
