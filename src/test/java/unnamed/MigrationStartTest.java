/*
 * Runs the migration end to end through the real activities and content provider under
 * Robolectric. Each test seeds the stored version in the migration preferences file and card rows
 * through the provider, then starts the splash or settings screen. Robolectric only records
 * started intents, so the test takes the next intent and builds that activity itself. idle() pumps
 * the main looper and sleeps so that background work can complete, and the tests then find the
 * screen's fragments by id or tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.contentprovider.BcrContentProvider;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.migration.MigrationActivity;
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The migration where the app starts it: data that an earlier version (2) left makes the splash open the
 * migration screen, which runs its steps (the storage move's screen, the rescan dialog for a card
 * with empty fields) and then opens the app's next screen, the card holder over the moved card
 * database, the version then up to date; a failed
 * step is reported and the user may go on past it; the settings' rescan opens the same screen on
 * the rescan step alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationStartTest {

    /**
     * 40 rounds, each advancing the main looper clock by 100 ms and sleeping 25 ms: 4 s of looper
     * time for delayed posts and about 1 s of real time for worker threads.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void dataOfAnEarlierVersionIsMigratedBeforeTheNextScreen() throws Exception {
        // Storage reported mounted and write permission granted, so that code checking either sees
        // both available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // This install updates version 2, which kept its card database on shared storage with a
        // card that has a name only.
        PackageInfo install = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // A last-update time one step after the first install makes the package look updated
        // rather than newly installed.
        install.lastUpdateTime = install.firstInstallTime + 1;
        // commit writes synchronously, so the splash already reads version 2.
        app.getSharedPreferences("MigrationPreferencesImpl.xml", 0).edit().putInt("migration_version", 2).commit();
        ArrayList<ContentProviderOperation> card = new ArrayList<>();
        // First insert: a card row with status ACTUAL.
        card.add(ContentProviderOperation.newInsert(DocumentUris.getUri(app)).withValue("group_id", 1)
                .withValue("status", Card.CardStatus.ACTUAL.name()).build());
        // Back reference 0 sets raw_contact_id to the id of the first insert, attaching a
        // structured name and nothing else to the card.
        card.add(ContentProviderOperation.newInsert(AccountUris.getUri(app)).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", StructuredName.CONTENT_ITEM_TYPE).withValue("data1", "Ann Lee").build());
        app.getContentResolver().applyBatch(BcrContentProvider.getAuthority(app), card);
        // The helper is closed before the file is moved, so the next open reads it from wherever
        // the app looks.
        DatabaseHelper.getInstance(app).close();
        File old = new File(StorageUtils.getRootPath(), "BcrDatabase.sqlite");
        old.getParentFile().mkdirs();
        // renameTo reports failure with false, hence the assert; the database now sits under the
        // shared root path.
        assertTrue(StorageUtils.getDatabaseFile(app).renameTo(old));

        new GdprPreferences(app).reset(); // the consent was given before the update
        // setup runs the splash's lifecycle; the idle lets its checks complete.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // The splash must start the migration screen next.
        Intent migration = shadowOf(app).getNextStartedActivity();
        assertNotNull(migration);
        assertEquals(MigrationActivity.class.getName(), migration.getComponent().getClassName());

        // Built with the recorded intent, so the screen gets the extras the splash gave it.
        MigrationActivity screen = Robolectric.buildActivity(MigrationActivity.class, migration).setup().get();
        idle();
        // The 2->3 step's screen has moved the database out of shared storage.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.contentFrameLayout) instanceof MigrationFragment);
        // The old file is gone and the app's database file exists again.
        assertFalse(old.exists());
        assertTrue(StorageUtils.getDatabaseFile(app).exists());
        // The 3->4 step found the card without phone, e-mail, website or address and asks to rescan it.
        Fragment rescan = screen.getSupportFragmentManager().findFragmentByTag("rescan");
        // The rescan dialog is found by its tag "rescan".
        assertTrue(rescan instanceof RescanMigrationDialogFragment);
        // Accepting starts the rescan; the success button appears only after it completes.
        rescan.getView().findViewById(R.id.rescanMigrationAcceptButton).performClick();
        idle();
        View done = rescan.getView().findViewById(R.id.rescanMigrationSuccessButton);
        assertEquals(View.VISIBLE, done.getVisibility());
        // Confirming success ends the last step and so the run.
        done.performClick();
        idle();

        assertTrue(screen.isFinishing());
        // The stored version is now 4, the newest step's version.
        assertEquals(4, app.getSharedPreferences("MigrationPreferencesImpl.xml", 0).getInt("migration_version", 0));
        // The update goes on to the card holder, which lists the card from the moved database.
        Intent next = shadowOf(app).getNextStartedActivity();
        // The run goes on to the card holder.
        assertEquals(CustomContactsActivity.class.getName(), next.getComponent().getClassName());
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class, next).setup().get();
        idle();
        ListView cards = (ListView) holder.findViewById(R.id.contacts_listview);
        // One row, the card seeded before the move, shows the holder reads the moved database.
        assertEquals(1, cards.getAdapter().getCount());
    }

    @Test
    public void settingsRescanOpensTheRescanStepAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No stored version here; the settings path does not depend on one.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ArrayList<ContentProviderOperation> card = new ArrayList<>();
        // A card without any data rows.
        card.add(ContentProviderOperation.newInsert(DocumentUris.getUri(app)).withValue("group_id", 1)
                .withValue("status", Card.CardStatus.ACTUAL.name()).build());
        app.getContentResolver().applyBatch(BcrContentProvider.getAuthority(app), card);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Preference rescan = settings.findPreference(settings.getString(R.string.key_settings_rescan));
        // The preference's listener is called directly rather than by clicking the list.
        rescan.getOnPreferenceClickListener().onPreferenceClick(rescan);
        idle();
        // The intent is recorded on the settings activity.
        Intent migration = shadowOf(settings).getNextStartedActivity();
        assertEquals(MigrationActivity.class.getName(), migration.getComponent().getClassName());

        MigrationActivity screen = Robolectric.buildActivity(MigrationActivity.class, migration).setup().get();
        idle();
        // The rescan dialog is shown but the content frame is empty, so the storage-move step's
        // screen is absent.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("rescan") instanceof RescanMigrationDialogFragment);
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.contentFrameLayout));
    }

    @Test
    public void aFailedStepIsReportedAndTheUserGoesOnPastIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from version 3 leaves only the later steps to run.
        app.getSharedPreferences("MigrationPreferencesImpl.xml", 0).edit().putInt("migration_version", 3).commit();
        ArrayList<ContentProviderOperation> card = new ArrayList<>();
        card.add(ContentProviderOperation.newInsert(DocumentUris.getUri(app)).withValue("group_id", 1)
                .withValue("status", Card.CardStatus.ACTUAL.name()).build());
        app.getContentResolver().applyBatch(BcrContentProvider.getAuthority(app), card);
        new GdprPreferences(app).reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // The splash's next intent is passed straight to the migration screen.
        MigrationActivity screen = Robolectric.buildActivity(MigrationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        // A reference to the dialog is kept before the database is broken.
        Fragment rescan = screen.getSupportFragmentManager().findFragmentByTag("rescan");
        // The card database can no longer be read when the rescan starts: the step fails.
        DatabaseHelper.getInstance(app).close();
        File database = StorageUtils.getDatabaseFile(app);
        // The database file is replaced by a directory of the same name; && makes mkdir run only
        // if delete succeeded.
        assertTrue(database.delete() && database.mkdir());
        // The rescan now starts over a database that cannot be opened.
        rescan.getView().findViewById(R.id.rescanMigrationAcceptButton).performClick();
        idle();

        // The step's failure is one that the user may pass: the screen asks, and going on ends the run.
        DialogFragment error = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("migration_resolvable_error_dialog");
        ((AlertDialog) error.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Up to 10 idle rounds until some activity start is recorded, since the next screen opens
        // only after asynchronous work.
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // After the error is passed, the onboarding screen comes next and the migration screen
        // finishes.
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
