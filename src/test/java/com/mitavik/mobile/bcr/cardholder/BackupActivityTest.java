package com.mitavik.mobile.bcr.cardholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.BackupService;

import unnamed.DatabaseHelper;
import unnamed.StorageUtils;

/**
 * J27: the backup screen, with the app's own Application and bindings, has BackupService copy the
 * card database to the backup folder; a restore from a backup without cards is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @Test
    public void backsUpTheCardDatabaseAndRefusesAnEmptyRestore() {
        DatabaseHelper.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        BackupActivity activity = Robolectric.setupActivity(BackupActivity.class);

        activity.findViewById(R.id.backup_button).performClick();
        runStartedService(app);
        File backup = new File(StorageUtils.getBackupDir() + "backup.sqlite");
        File database = new File(DatabaseHelper.create(app).getWritableDatabase().getPath());
        assertEquals(database.length(), backup.length());

        // The backup holds no cards, so restoring it must leave the live database alone.
        long modified = database.lastModified();
        database.setLastModified(modified - 60000);
        activity.findViewById(R.id.restore_button).performClick();
        runStartedService(app);
        assertEquals(modified - 60000, database.lastModified());
    }

    private static void runStartedService(Application app) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(BackupService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(BackupService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
