/*
 * Dialog host: onCreate gets the consent texts and analytics from the root scope, logs the dialog
 * screen and shows an AlertDialog over this otherwise empty activity. Accepting sets the GDPR
 * preference visible and logs the acceptance. Accept, cancel and any other close all end in the
 * dismiss listener, which finishes the activity.
 */
package com.mitavik.mobile.bcr.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.Analytics2;
import unnamed.GdprPreferences;
import unnamed.ListItemData;
import unnamed.ScopeManager;

/**
 * Shows a GDPR consent dialog over the screen that started it, with the texts of the app's GDPR
 * resources (ListItemData), and closes with the dialog. The ads dialog turns personalised offers on
 * when the user accepts.
 */
public class GdprDialogWrapperActivity extends Activity {
    public static final String EXTRA_DIALOG_TYPE = "dialog_type";

    public enum DialogType {
        ADS_DIALOG
    }

    /**
     * The type is stored as a Serializable enum extra.
     */
    public static Intent createIntent(Context context, DialogType type) {
        return new Intent(context, GdprDialogWrapperActivity.class).putExtra(EXTRA_DIALOG_TYPE, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListItemData resources = ScopeManager.openScope("ROOT_SCOPE").getInstance(ListItemData.class);
        final Analytics2 analytics = ScopeManager.openScope("ROOT_SCOPE").getInstance(Analytics2.class);
        // Logged on every onCreate, so a recreated activity logs the screen again and shows a new
        // dialog.
        analytics.trackAdsPushDialogScreen();
        new AlertDialog.Builder(this)
                .setTitle(resources.getSubtitle())
                .setMessage(resources.getDescription())
                .setPositiveButton(R.string.button_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The preference is set to true only on accept; cancel leaves it as it
                        // was.
                        GdprPreferences.FACTORY.create(GdprDialogWrapperActivity.this).setVisible(true);
                        analytics.trackAdsAcceptAlert();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Finishes after any dismissal, so the activity lasts as long as its
                        // dialog.
                        finish();
                    }
                })
                .show();
    }
}
