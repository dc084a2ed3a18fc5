/*
 * Runnable that sets a ProgressDialog2 message to the activity's dialog_contacts_saved string
 * formatted with mIndex + 1. The activity is used only to resolve that string, and all three
 * values are fixed at construction.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.activity.SaveContactsProgressActivity;

public class SaveContactsSuccessTask implements Runnable {

    public final ProgressDialog2 mView;
    public final int mIndex;
    public final SaveContactsProgressActivity mActivity;

    public SaveContactsSuccessTask(SaveContactsProgressActivity activity, ProgressDialog2 view, int index) {
        mActivity = activity;
        mView = view;
        mIndex = index;
    }

    @Override
    public void run() {
        // The index is zero-based, the shown count is one-based.
        mView.setMessage(String.format(mActivity
                .getString(R.string.dialog_contacts_saved), mIndex + 1));
    }

}
