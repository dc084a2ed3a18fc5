/*
 * Gate activity that runs before another screen. onCreate checks PERMISSIONS and either proceeds
 * at once or requests the missing ones. onRequestPermissionsResult checks the actual permission
 * state again and then proceeds, or shows a dialog that leads to the app's settings or closes.
 * proceed starts the next intent and finishes, so after success this activity does not stay in the
 * back stack.
 */
package com.mitavik.mobile.bcr.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.mitavik.mobile.bcr.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the dangerous permissions that the app needs, then hands the intent on: an action
 * (OPEN_CAMERA, EDIT_GROUPS from the launcher shortcuts) goes to the screen that handles it, no
 * action goes to the app's start.
 */
public final class CheckDangerousPermissionsActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Every entry is both checked and requested, so adding one here extends getMissingPermissions
     * and the request together.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns the listed permissions not yet granted, in PERMISSIONS order; an empty list means
     * all are granted.
     */
    public static List<String> getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static boolean hasMissingPermissions(Context context) {
        return !getMissingPermissions(context).isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity does not request again.
        if (savedInstanceState != null) {
            return;
        }
        List<String> missing = getMissingPermissions(this);
        if (missing.isEmpty()) {
            proceed();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Reads the current grant state rather than grantResults, which also covers an empty
        // result from an interrupted request.
        if (hasMissingPermissions(this)) {
            showPermissionsDenied();
        } else {
            proceed();
        }
    }

    public void showPermissionsDenied() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_permissions_denied)
                .setMessage(R.string.dialog_message_permissions_denied)
                .setPositiveButton(R.string.action_open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permission by hand, and closes the gate.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                        finish();
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void proceed() {
        String action = getIntent().getAction();
        // No action means a plain start, which uses the package's launch intent. With an action,
        // an intent of that action limited to this package picks the screen that handles it. Only
        // the action is carried over; the original intent's data and extras are not copied.
        Intent next = action == null
                ? getPackageManager().getLaunchIntentForPackage(getPackageName())
                : new Intent(action).setPackage(getPackageName());
        startActivity(next);
        finish();
    }
}
