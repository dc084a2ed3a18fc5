/*
 * Exports the given contacts to a new .vcf file through VCardService, showing progress in dialogs.
 * launch passes contact ids and a whole-group flag. onCreate checks the storage card, picks a
 * date-based file path and asks for confirmation, and confirming starts the service with a
 * one-shot pending result for request code 0 behind a progress dialog. Cancelling that dialog
 * leads to a stop confirmation. The service is bound in onStart and unbound in onStop, the binder
 * is stored through setServiceBinder, and an ExportProgressCallback is handed to it. When the
 * result for code 0 arrives, the service is stopped and the activity finishes with RESULT_OK.
 */
package com.mitavik.mobile.bcr.vcard;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ActionCallback;
import unnamed.ConfirmDialog;
import unnamed.ContactActionListener;
import unnamed.ContactEditListener;
import unnamed.DateFormatter;
import unnamed.DialogHelper;
import unnamed.ExportProgressCallback;
import unnamed.Logger3;
import unnamed.ProgressDialog2;
import unnamed.StartupActivity;
import unnamed.StorageUtils;
import unnamed.VCardServiceConnection;
import unnamed.VCardHelper;

public class VCardExportActivity extends StartupActivity implements ContactEditListener, ContactActionListener {

    private final static String TAG = "VCardExportActivity";
    /**
     * Keys for the state saved in onSaveInstanceState and read back in onCreate.
     */
    private final static String EXPORTED_COUNT = "com.mitavik.mobile.bcr.EXPORTED_COUNT";
    private final static String CONTACTS_COUNT = "com.mitavik.mobile.bcr.CONTACTS_COUNT";
    private final static String VCARD_FILE_PATH = "com.mitavik.mobile.bcr.VCARD_FILE_PATH";

    /**
     * Null until the service connection supplies it; every use checks for null.
     */
    private VCardService.ServiceBinder serviceBinder;
    private int exportedCount;
    private int contactsCount;
    private ArrayList<String> contactIds;
    private String vcardFilePath;
    private boolean wholeGroup;
    private ActionCallback callback;
    /**
     * One connection object, so that onStop unbinds the same object that onStart bound.
     */
    private final ServiceConnection serviceConnection = new VCardServiceConnection(this);

    public static void setServiceBinder (VCardExportActivity activity, VCardService.ServiceBinder binder) {
        activity.serviceBinder = binder;
    }

    public static VCardService.ServiceBinder getServiceBinder (VCardExportActivity activity) {
        return activity.serviceBinder;
    }

    public static ActionCallback getCallback (VCardExportActivity activity) {
        return activity.callback;
    }

    /** The service's progress: the cards written so far of all the cards. */
    public static void setProgress (VCardExportActivity activity, int exported, int count) {
        activity.exportedCount = exported;
        activity.contactsCount = count;
    }

    private ActionCallback createCallback () {
        return new ExportProgressCallback (this);
    }

    /**
     * The caller's onActivityResult gets requestCode. The result is RESULT_OK after the export,
     * after a stop, or when no storage card is present, and RESULT_CANCELED when the start
     * confirmation is dismissed.
     */
    public static void launch (Activity starter, ArrayList<String> contactIds, int requestCode, boolean wholeGroup) {
        Intent intent = new Intent (starter, VCardExportActivity.class)
                .putExtra ("com.mitavik.mobile.bcr.CONTACTS_IDS", contactIds)
                .putExtra ("com.mitavik.mobile.bcr.KEY_WHOLE_GROUP", wholeGroup);
        starter.startActivityForResult (intent, requestCode);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        Logger3.debug (TAG, "onCreate");
        super.onCreate (savedInstanceState);
        // If the base activity is not initialized, no extras or state are read.
        if (!isInitialized ())
            return;
        Intent intent = getIntent ();
        contactIds = (ArrayList<String>) intent.getSerializableExtra ("com.mitavik.mobile.bcr.CONTACTS_IDS");
        wholeGroup = intent.getBooleanExtra ("com.mitavik.mobile.bcr.KEY_WHOLE_GROUP", false);
        // A fresh start asks for confirmation. After recreation, only the counts and file path are
        // restored and no dialog is created here, since the fragment manager restores shown dialog
        // fragments.
        if (savedInstanceState == null) {
            exportedCount = 0;
            contactsCount = 0;
            callback = createCallback ();
            try {
                StorageUtils.checkSdCard ();
            }
            catch (IOException e) {
                Toast.makeText (this, R.string.dialog_no_sd_card_message, Toast.LENGTH_SHORT).show ();
                Logger3.error (TAG, "onCreate failed", e);
                // A missing card still reports RESULT_OK to the caller, after the toast.
                setResult (RESULT_OK);
                finish ();
                return;
            }
            // The file name comes from the current date, appended to the export directory, with no
            // colons (storage cards refuse them) and the .vcf ending that the import's scan looks for.
            vcardFilePath = StorageUtils.getExportDirectory () + DateFormatter.format (new Date ()).replace (':', '-') + ".vcf";
            // The chosen file path is formatted into the confirmation message.
            String message = getString(
                    wholeGroup ? R.string.dialog_message_start_export_group : R.string.dialog_message_start_export,
                    vcardFilePath);
            ConfirmDialog.create2 (this, R.string.dialog_title_start_export, message)
                    .show (getFragmentManager (), "DIALOG_START_EXPORT");
        } else {
            exportedCount = savedInstanceState.getInt (EXPORTED_COUNT);
            contactsCount = savedInstanceState.getInt (CONTACTS_COUNT);
            // The callback is not saved, so a new one is made for this activity instance.
            callback = createCallback ();
            vcardFilePath = savedInstanceState.getString (VCARD_FILE_PATH);
        }
    }

    @Override
    public void onStart () {
        Logger3.debug (TAG, "onStart");
        super.onStart ();
        Intent intent = new Intent (this, VCardService.class);
        // BIND_AUTO_CREATE creates the service if needed. A failed bind is only logged, and
        // serviceBinder stays null.
        if (!bindService (intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Logger3.warn (TAG, "Failed to bind to VCardService");
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        Logger3.debug (TAG, "service finished, requestCode=" + requestCode + " resultCode=" + resultCode);
        switch (requestCode) {
            // Code 0 is the pending result created in onConfirm for the export.
            case 0:
                VCardService.stop (getApplicationContext ());
                if (resultCode != RESULT_OK) {
                    // On failure, the service puts the thrown exception in the result data under
                    // this key.
                    Throwable exception = (Throwable) data.getSerializableExtra ("com.mitavik.mobile.bcr.EXCEPTION");
                    finishWithError (exception);
                }
                DialogHelper.dismiss (this, "DIALOG_EXPORT", true);
                setResult (RESULT_OK);
                finish ();
                break;
            default:
                super.onActivityResult (requestCode, resultCode, data);
                break;
        }
    }

    private void finishWithError (Throwable exception) {
        VCardHelper.showImportError (this, exception);
        finish ();
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState (outState);
        outState.putInt (EXPORTED_COUNT, exportedCount);
        outState.putInt (CONTACTS_COUNT, contactsCount);
        outState.putString (VCARD_FILE_PATH, vcardFilePath);
    }

    /**
     * Unbinds only once a binder has arrived. IllegalArgumentException, which unbindService throws
     * for a connection that is not registered, is ignored.
     */
    @Override
    public void onStop () {
        Logger3.debug (TAG, "onStop");
        super.onStop ();
        try {
            if (serviceBinder != null) {
                unbindService (serviceConnection);
            } else {
                Logger3.warn (TAG, "VCardServiceBinder is null");
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy ();
        // Stops the service only when the activity is really ending, not when it is recreated on a
        // configuration change.
        if (isFinishing ()) {
            VCardService.stop (getApplicationContext ());
        }
    }

    @Override
    public void onConfirm (DialogFragment dialog) {
        String tag = dialog.getTag ();
        if (tag.equals ("DIALOG_START_EXPORT")) {
            ProgressDialog2.newInstance ("").show (getFragmentManager (), "DIALOG_EXPORT");
            // FLAG_ONE_SHOT lets the result be sent once, and request code 0 matches the branch in
            // onActivityResult.
            PendingIntent pendingResult = createPendingResult (0, new Intent (), PendingIntent.FLAG_ONE_SHOT);
            Bundle parameters = new Bundle ();
            parameters.putString ("com.mitavik.mobile.bcr.FILE_PATH", vcardFilePath);
            parameters.putSerializable ("com.mitavik.mobile.bcr.CONTACTS_IDS", contactIds);
            VCardService.start (this, "com.mitavik.mobile.bcr.EXPORT", pendingResult, parameters);
            // If the binder has not arrived yet, the callback is not set here.
            if (serviceBinder != null) {
                serviceBinder.setCallback (callback);
            }
        }
        else if (tag.equals ("DIALOG_STOP_EXPORT")) {
            // Cancels through the binder when bound, then stops the service and finishes with
            // RESULT_OK.
            if (serviceBinder != null) {
                serviceBinder.cancel ();
            }
            else {
                Logger3.warn (TAG, "BackupServiceBinder is null");
            }
            VCardService.stop (getApplicationContext ());
            setResult(RESULT_OK);
            finish ();
        } else {
            throw new IllegalStateException ("Unknown tag: " + tag);
        }

    }

    @Override
    public void onDialogCancelled (DialogFragment dialog) {
       String tag = dialog.getTag ();
        if (tag.equals ("DIALOG_EXPORT")) {
            ConfirmDialog.createWithResourceMessage (this, R.string.dialog_title_stop_export, R.string.dialog_message_stop_export)
                    .show (getFragmentManager (), "DIALOG_STOP_EXPORT");
        } else {
            throw new IllegalStateException ("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogDismissed (DialogFragment dialog) {
        String tag = dialog.getTag ();
        // Dismissing the start confirmation means the export was declined, so the caller gets
        // RESULT_CANCELED.
        if (tag.equals ("DIALOG_START_EXPORT")) {
            setResult (RESULT_CANCELED);
            finish ();
        } else
        if (tag.equals ("DIALOG_STOP_EXPORT")) {
            // Declining the stop reopens the progress dialog with the counts so far. For example,
            // 12 of 40 are formatted into the message.
            String message = String.format (
                    getString (R.string.dialog_exported_contacts),
                    exportedCount,
                    contactsCount);
            ProgressDialog2.newInstance (message).show (getFragmentManager (), "DIALOG_EXPORT");
        } else {
            throw new IllegalStateException ("Unknown tag: " + tag);
        }
    }
}
