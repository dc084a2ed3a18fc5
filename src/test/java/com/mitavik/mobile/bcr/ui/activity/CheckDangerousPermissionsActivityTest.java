/*
 * Checks CheckDangerousPermissionsActivity as a gate in front of other screens. Started with an
 * action, it requests WRITE_EXTERNAL_STORAGE and, once that is granted, restarts the same action
 * inside the app's package and finishes. Started without an action, a refusal leaves it showing a
 * dialog. With the permission already held, it forwards to the launcher entry at once.
 * Robolectric's shadow activity records requested permissions and started intents, and the tests
 * drain them in order.
 */
package com.mitavik.mobile.bcr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher shortcuts and the settings go through the permission gate. */
@RunWith(RobolectricTestRunner.class)
public class CheckDangerousPermissionsActivityTest {
    /**
     * Shortcut action the gate must pass on unchanged; the test only compares it with the
     * forwarded intent's action.
     */
    private static final String OPEN_CAMERA = "com.mitavik.mobile.bcr.intent.action.OPEN_CAMERA";

    @Test
    public void shortcutAsksForStorageThenHandsTheActionOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent shortcut = new Intent(OPEN_CAMERA, null, app, CheckDangerousPermissionsActivity.class);
        ActivityController<CheckDangerousPermissionsActivity> controller =
                Robolectric.buildActivity(CheckDangerousPermissionsActivity.class, shortcut).setup();
        CheckDangerousPermissionsActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric records the permission request itself as a started
        // ACTION_REQUEST_PERMISSIONS activity, so that intent is drained first; the following null
        // shows nothing else was started before the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        // The grant is set on the application as well as reported in the callback, so any check of
        // the real permission state inside the activity also sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent next = shadow.getNextStartedActivity();
        assertEquals(OPEN_CAMERA, next.getAction());
        // The forwarded intent is bound to the app's own package, so the action cannot resolve to
        // another app.
        assertEquals(app.getPackageName(), next.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionShowsTheSettingsDialogAndGrantedOneGoesToTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        CheckDangerousPermissionsActivity activity =
                Robolectric.buildActivity(CheckDangerousPermissionsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Drains the recorded permission-request intent, so the later null check sees only what
        // the refusal started.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // hasMissingPermissions checks the given context, so after the grant it reports nothing
        // missing and a newly built gate skips the request.
        assertTrue(!CheckDangerousPermissionsActivity.hasMissingPermissions(app));
        CheckDangerousPermissionsActivity granted =
                Robolectric.buildActivity(CheckDangerousPermissionsActivity.class).setup().get();
        Intent next = shadowOf(granted).getNextStartedActivity();
        // With no action given, the gate forwards to the app's launcher category entry.
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(granted.isFinishing());
    }
}
