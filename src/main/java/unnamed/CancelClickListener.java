/*
 * Click listener that cancels the dialog it was built with on every click, and holds no other
 * state.
 */
package unnamed;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        cancelable.cancel();
    }

    public final DialogHost.CancelableDialog cancelable;

    public CancelClickListener(DialogHost.CancelableDialog cancelableDialog) {
        cancelable = cancelableDialog;
    }
}
