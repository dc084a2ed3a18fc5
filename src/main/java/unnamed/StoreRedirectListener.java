/*
 * Dialog click handler that opens the store, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitavik.mobile.bcr.lite.EditContactActivity;
import com.mitavik.mobile.bcr.store.StoreActivity;

public class StoreRedirectListener implements DialogInterface.OnClickListener {
    public final EditContactActivity activity;

    public StoreRedirectListener( EditContactActivity activity ) {
        this.activity = activity;
    }

    @Override public void onClick( DialogInterface dialog, int which ) {
        activity.startActivity( StoreActivity.createIntent( activity, false ) );
        // After the store activity starts, the presenter records a premium-purchase tap with the
        // source "Editor".
        EditContactActivity.getPresenter$p( activity ).trackBuyPremiumTapped("Editor");
    }
}
