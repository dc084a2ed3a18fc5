/*
 * Click listener that cancels the CancelableDialog it was built with on every click, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

public final class CancelOnClickListener implements View.OnClickListener {

    public final DialogHolder.CancelableDialog cancelable;

    @Override
    public final void onClick(View view) {
        cancelable.cancel();
    }

    public CancelOnClickListener(final DialogHolder.CancelableDialog cancelable) {
        this.cancelable = cancelable;
    }

}
