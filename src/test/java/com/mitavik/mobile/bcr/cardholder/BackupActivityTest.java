/*
 * One test opens the backup screen through the real Settings row. It clicks Backup, runs the
 * started BackupService on the test thread, and compares file sizes. It then winds back the
 * database's modification time, clicks Restore, and checks that the time did not move, which shows
 * the file was not written. runStartedService exists because Robolectric only records service
 * starts and never runs them.
 */
package com.mitavik.mobile.bcr.cardholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceScreen;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.BackupService;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

import unnamed.DatabaseHelper;
import unnamed.StorageUtils;

/**
 * The backup screen, opened from Settings, with the app's own Application and bindings, has BackupService copy the
 * card database to the backup folder; a restore from a backup without cards is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @Test
    public void backsUpTheCardDatabaseAndRefusesAnEmptyRestore() {
        // Drops the shared helper so the next access creates one for this test's application.
        DatabaseHelper.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Settings' Backup row (behind the storage permission) opens the backup screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        // Runs posted work so the preference screen is filled before it is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PreferenceScreen screen = settings.getPreferenceScreen();
        int row = 0;
        // Walks the adapter until it reaches the Backup preference; that index is the position
        // onItemClick takes.
        while (screen.getRootAdapter().getItem(row) != settings.find(R.string.key_settings_backup)) {
            row++;
        }
        // A null parent and view are enough: the screen opens the item at that position.
        screen.onItemClick(null, null, row, row);
        // The activity that Settings asked to start is taken from the record and built for real.
        Intent open = shadowOf(settings).getNextStartedActivity();
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class, open).setup().get();
        // What the settings started on their way (not the backup's) is not looked at.
        shadowOf(app).clearStartedServices();

        activity.findViewById(R.id.backup_button).performClick();
        runStartedService(app);
        File backup = new File(StorageUtils.getBackupDir() + "backup.sqlite");
        File database = new File(DatabaseHelper.create(app).getWritableDatabase().getPath());
        // Equal byte counts show that the whole database file was copied.
        assertEquals(database.length(), backup.length());

        // The backup holds no cards, so restoring it must leave the live database alone.
        long modified = database.lastModified();
        // Wound back a minute, so any write during the restore would move lastModified away from
        // this value.
        database.setLastModified(modified - 60000);
        activity.findViewById(R.id.restore_button).performClick();
        runStartedService(app);
        assertEquals(modified - 60000, database.lastModified());
    }

    private static void runStartedService(Application app) {
        // getNextStartedService also takes the start off the record, so each call checks the next
        // one.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(BackupService.class.getName(), intent.getComponent().getClassName());
        // onHandleIntent is called directly, so its work is done when the call returns.
        Robolectric.buildService(BackupService.class, intent).create().get().onHandleIntent(intent);
        // Runs anything the service posted back to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
