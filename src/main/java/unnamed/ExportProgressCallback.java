/*
 * Receives range updates, possibly on a background thread, and applies them on the activity's UI
 * thread. It stores the progress on the activity and rewrites the export dialog's message.
 */
package unnamed;

import android.app.DialogFragment;
import android.app.ProgressDialog;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.vcard.VCardExportActivity;

/**
 * The vCard export's progress on its screen: the counts and the progress dialog's text. The service
 * calls it on its own thread.
 */
public class ExportProgressCallback implements ActionCallback {
    public final VCardExportActivity activity;

    public ExportProgressCallback(VCardExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(final int start, final int end) {
        // Views and fragments must be touched on the main thread, so the work is posted through
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VCardExportActivity.setProgress(activity, start, end);
                DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("DIALOG_EXPORT");
                // The dialog may be missing, for example already dismissed or not yet shown, or it
                // may not be a ProgressDialog; in either case only the stored progress changes.
                if (dialog != null && dialog.getDialog() instanceof ProgressDialog) {
                    ((ProgressDialog) dialog.getDialog()).setMessage(
                            activity.getString(R.string.dialog_exported_contacts, start, end));
                }
            }
        });
    }

    @Override
    public void onTextChanged(String value) {
    }
}
