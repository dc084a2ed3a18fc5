/*
 * Drives a two-stage import through VCardService: a scan for vCard files, then an import of the
 * files the user picks. onCreate starts the scan with pending result code 0 behind a search
 * dialog. The result for code 0 brings the found files and shows either a no-files alert or a file
 * picker. onItemsSelected then starts the import with code 1 behind an import progress dialog,
 * whose cancel asks to stop. The service is bound from onStart to onStop, the binder carries the
 * ImportProgressCallback, and importedCount survives recreation.
 */
package com.mitavik.mobile.bcr.vcard;

import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.AlertDialogListener;
import unnamed.ConfirmDialog;
import unnamed.ContactActionListener;
import unnamed.ContactEditListener;
import unnamed.DialogHelper;
import unnamed.ErrorDialog;
import unnamed.FileSelectDialog;
import unnamed.ImportProgressCallback;
import unnamed.ImportServiceConnection;
import unnamed.Logger3;
import unnamed.ProgressDialog2;
import unnamed.StartupActivity;
import unnamed.VCardHelper;

public class VCardImportActivity extends StartupActivity implements
        FileSelectDialog.Listener, ContactEditListener, ContactActionListener, AlertDialogListener {

    private final static String TAG = "VCardImportActivity";
    private final static String IMPORTED_COUNT = "com.mitavik.mobile.bcr.IMPORTED_COUNT";

    private VCardService.ServiceBinder serviceBinder;
    private int importedCount;
    private ActionCallback callback;
    private final ServiceConnection serviceConnection = new ImportServiceConnection(this);

    /**
     * Starts the activity without asking for a result.
     */
    public static void start (Context context) {
        context.startActivity (new Intent (context, VCardImportActivity.class));
    }

    /**
     * The alert's tag DIALOG_INFO_NO_FILES makes its dismissal or OK finish the activity.
     */
    private void showNoFilesAlert () {
        ErrorDialog dialog = ErrorDialog.newInstance (
                R.string.dialog_alert,
                R.string.dialog_no_files_label);
        DialogHelper.showDialog (this, dialog, "DIALOG_INFO_NO_FILES", true);
    }

    public static void setServiceBinder (VCardImportActivity activity, VCardService.ServiceBinder binder) {
        activity.serviceBinder = binder;
    }

    public static VCardService.ServiceBinder getServiceBinder (VCardImportActivity activity) {
        return activity.serviceBinder;
    }

    public static ActionCallback getCallback (VCardImportActivity activity) {
        return activity.callback;
    }

    /** The service's progress: the cards imported so far. */
    public static void setImportedCount (VCardImportActivity activity, int count) {
        activity.importedCount = count;
    }

    /** The alert's OK closes it as its dismissal does. */
    @Override
    public void onDialogConfirmed (DialogFragment dialog) {
        onDialogDismissed (dialog);
    }

    private ActionCallback createCallback () {
        return new ImportProgressCallback (this);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        Logger3.debug (TAG, "onCreate");
        super.onCreate (savedInstanceState);
        if (!isInitialized ())
            return;
        // A fresh start shows the search dialog and starts the scan. After recreation, only the
        // count and a new callback are set, so no second scan starts.
        if (savedInstanceState == null) {
            importedCount = 0;
            callback = createCallback ();
            ProgressDialog2.newInstance (this, R.string.dialog_search_vcard)
                    .show (getFragmentManager (), "DIALOG_SEARCH_VCARD");
            // Code 0 marks the scan result in onActivityResult.
            PendingIntent pendingResult = createPendingResult (0, new Intent (), PendingIntent.FLAG_ONE_SHOT);
            VCardService.start (this, "com.mitavik.mobile.bcr.SCAN", pendingResult, null);
        } else {
            importedCount = savedInstanceState.getInt (IMPORTED_COUNT);
            callback = createCallback ();
        }
    }

    @Override
    public void onStart () {
        Logger3.debug (TAG, "onStart");
        super.onStart ();
        Intent intent = new Intent (this, VCardService.class);
        if (!bindService (intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Logger3.warn (TAG, "Failed to bind to VCardService");
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        Logger3.debug (TAG, "service finished, requestCode=" + requestCode + " resultCode=" + resultCode);
        switch (requestCode) {
            // Scan result: the found files come under the FILES key. The search dialog is
            // dismissed whatever the outcome.
            case 0:
                VCardService.stop (getApplicationContext ());
                if (resultCode != RESULT_OK) {
                    Throwable exception = (Throwable) data.getSerializableExtra ("com.mitavik.mobile.bcr.EXCEPTION");
                    finishWithError (exception);
                } else {
                    // handleFiles calls isEmpty on this list, so the service must send a list,
                    // even an empty one.
                    handleFiles ((ArrayList<File>) data.getSerializableExtra ("com.mitavik.mobile.bcr.FILES"));
                }
                DialogHelper.dismiss (this, "DIALOG_SEARCH_VCARD", true);
                break;
            // Import result: on success, the count is formatted into a toast; for example, 7 gives
            // that many imported contacts. The activity finishes either way.
            case 1:
                VCardService.stop (getApplicationContext ());
                if (resultCode == RESULT_OK) {
                    String message = String.format (getString (R.string.toast_imported_contacts), importedCount);
                    Toast.makeText (this, message, Toast.LENGTH_SHORT).show ();
                } else {
                    Throwable exception = (Throwable) data.getSerializableExtra ("com.mitavik.mobile.bcr.EXCEPTION");
                    finishWithError (exception);
                }
                DialogHelper.dismiss (this, "DIALOG_IMPORT", true);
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
        outState.putInt (IMPORTED_COUNT, importedCount);
    }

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
        if (isFinishing ()) {
            VCardService.stop (getApplicationContext ());
        }
    }

    /**
     * No files leads to the alert and then to finish; otherwise the user picks files.
     */
    private void handleFiles (ArrayList<File> files) {
        if (files.isEmpty ()) {
            showNoFilesAlert ();
        } else {
            showSelectFilesDialog (files);
        }

    }

    private void showSelectFilesDialog (ArrayList<File> files) {
        FileSelectDialog dialog = FileSelectDialog.newInstance (this, files);
        DialogHelper.showDialog (this, dialog, "DIALOG_SELECT_FILES", true);
    }

    @Override
    public void onItemsSelected (DialogFragment dialog, int[] selected, ArrayList<File> files) {
        // The progress dialog starts at zero imported; later counts come through setImportedCount.
        String message = String.format (getString (R.string.dialog_imported_contacts), 0);
        ProgressDialog2.newInstance (message).show (getFragmentManager (), "DIALOG_IMPORT");
        PendingIntent pendingResult = createPendingResult (1, new Intent (), PendingIntent.FLAG_ONE_SHOT);

        // The callback is attached before the service starts so that progress can reach this
        // activity, but only if the binder has arrived.
        if (serviceBinder != null) {
            serviceBinder.setCallback (callback);
        } else {
            Logger3.warn (TAG, "_serviceBinder is null. Listener didn't set");
        }
        Bundle parameters = new Bundle();
        // Passes the files list from the picker to the service.
        parameters.putSerializable ("com.mitavik.mobile.bcr.FILES", files);
        VCardService.start (this, "com.mitavik.mobile.bcr.IMPORT", pendingResult, parameters);
    }

    @Override
    public void onConfirm (DialogFragment dialog) {
        String tag = dialog.getTag ();
        if (tag.equals ("DIALOG_STOP_IMPORT")) {
            DialogHelper.dismiss (this, "DIALOG_STOP_IMPORT", true);
            if (serviceBinder != null) {
                serviceBinder.cancel ();
            } else {
                Logger3.warn (TAG, "BackupServiceBinder is null");
            }
            VCardService.stop (getApplicationContext ());
            finish ();
        } else {
            throw new IllegalStateException ("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogCancelled (DialogFragment dialog) {
        String tag = dialog.getTag ();
        if (tag.equals ("DIALOG_SEARCH_VCARD")) {
            if (serviceBinder != null) {
                serviceBinder.cancel ();
            }
            else {
                Logger3.warn (TAG, "BackupServiceBinder is null");
            }
            VCardService.stop (getApplicationContext ());
            finish ();
        }
        else if (tag.equals ("DIALOG_IMPORT")) {
            DialogHelper.dismiss (this, "DIALOG_IMPORT", true);
            ConfirmDialog.createWithResourceMessage (this, R.string.dialog_title_stop_import, R.string.dialog_message_stop_import)
                    .show (getFragmentManager (), "DIALOG_STOP_IMPORT");
        } else {
            throw new IllegalStateException ("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogDismissed (DialogFragment dialog) {
        String tag = dialog.getTag ();
        if (tag.equals ("DIALOG_STOP_IMPORT")) {
            DialogHelper.dismiss (this, "DIALOG_STOP_IMPORT", true);
            String message = String.format (
                    getString (R.string.dialog_imported_contacts),
                    importedCount);
            ProgressDialog2.newInstance (message).show (getFragmentManager (), "DIALOG_IMPORT");
        } else
        if (tag.equals ("DIALOG_INFO_NO_FILES")) {
            finish ();
        } else {
            throw new IllegalStateException ("Unknown tag: " + tag);
        }
    }

    @Override
    public void onDialogCancelled (String tag) {
        finish ();
    }
}
