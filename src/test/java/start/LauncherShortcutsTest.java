/*
 * Checks that the dynamic shortcuts published when the launcher screen starts lead, through the
 * permission gate, to the group editor and the camera. The test starts the splash screen and
 * drains the main looper, then grants storage. For each shortcut id, openShortcut finds the
 * shortcut in ShortcutManager and starts the gate with its intent. It then resolves the intent the
 * gate started to a real activity class and starts that screen, which must stay open.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import com.mitavik.mobile.bcr.cardholder.EditGroupsActivity;
import com.mitavik.mobile.bcr.ui.activity.CheckDangerousPermissionsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity;
import com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher's long-press shortcuts that the app publishes at its start (the launcher icon) go through the
 * permission gate to the screen that takes their action: the group editor and the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutsTest {

    @Test
    public void shortcutsOpenTheGroupEditorAndTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Runs what the start posted to the main looper, so the shortcuts exist before they are
        // looked up.
        ShadowLooper.idleMainLooper();
        // The gate is expected to pass straight through and finish, which needs the storage
        // permission granted before any shortcut is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(EditGroupsActivity.class.getName(), openShortcut(app, "edit_groups", EditGroupsActivity.class));
        assertEquals(CameraActivity.class.getName(), openShortcut(app, "open_camera", CameraActivity.class));
    }

    /** Taps the published shortcut as the launcher does and returns the screen it ends on. */
    private static String openShortcut(Application app, String id, Class<? extends Activity> screen) {
        ShortcutInfo shortcut = null;
        // Scans all dynamic shortcuts for the id; if several shared it the last would win, and
        // none leaves null, failing with the id as message.
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals(id)) {
                shortcut = info;
            }
        }
        assertNotNull(id, shortcut);
        CheckDangerousPermissionsActivity gate = Robolectric
                .buildActivity(CheckDangerousPermissionsActivity.class, shortcut.getIntent()).setup().get();
        // The intent the gate started after it; the gate itself must then be finishing.
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertTrue(gate.isFinishing());
        ResolveInfo handler = app.getPackageManager().resolveActivity(next, 0);
        // A null handler means no activity in the manifest answers the intent; the action is the
        // failure message.
        assertNotNull(next.getAction(), handler);
        // The resolved entry may be an activity alias, whose targetActivity names the real class;
        // otherwise name is the class itself.
        next.setClassName(app, handler.activityInfo.targetActivity != null
                ? handler.activityInfo.targetActivity : handler.activityInfo.name);
        // Robolectric builds an activity from a class, so the expected screen is passed in and the
        // resolved intent is handed to it.
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        assertTrue(!opened.isFinishing());
        return opened.getClass().getName();
    }
}
