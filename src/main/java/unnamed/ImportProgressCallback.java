/*
 * Progress callback of the vCard import: onRangeChanged takes start as the count of imported
 * contacts, stores it on the activity and rewrites the progress dialog's message with it.
 */
package unnamed;

import android.app.DialogFragment;
import android.app.ProgressDialog;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.vcard.VCardImportActivity;

/**
 * The vCard import's progress on its screen: each saved card counts, and the progress dialog tells
 * the count. The service calls it on its own thread.
 */
public class ImportProgressCallback implements ActionCallback {
    public final VCardImportActivity activity;

    public ImportProgressCallback(VCardImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(final int start, final int end) {
        // Views and the fragment manager must be touched on the main thread, so the whole update
        // is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VCardImportActivity.setImportedCount(activity, start);
                DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("DIALOG_IMPORT");
                // The dialog may be gone or not yet created, and only a ProgressDialog has a
                // message to set, so both checks come before the cast.
                if (dialog != null && dialog.getDialog() instanceof ProgressDialog) {
                    ((ProgressDialog) dialog.getDialog()).setMessage(
                            activity.getString(R.string.dialog_imported_contacts, start));
                }
            }
        });
    }

    @Override
    public void onTextChanged(String contactId) {
    }
}
