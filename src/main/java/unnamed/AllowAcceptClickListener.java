/*
 * Forwards a tap on the accept button of the rescan dialog to the fragment's presenter as a rescan
 * request. The listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

/**
 * The accept button of the rescan question: tells the dialog's presenter.
 */
public final class AllowAcceptClickListener implements View.OnClickListener {
    public final RescanMigrationDialogFragment fragment;

    public AllowAcceptClickListener(RescanMigrationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().onRescanClicked();
    }
}
