/*
 * Sends a click on any view this listener is set on to the fragment presenter's cancel handler;
 * the clicked view itself is never read.
 */
package unnamed;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {

    public final RescanMigrationDialogFragment controller;

    @Override
    public final void onClick(View view) {
        RescanMigrationDialogFragment fragment = this.controller;
        // The presenter is looked up at click time, not stored at construction.
        fragment.getPresenter().onCancelClicked();
    }

    public ControllerClickListener(RescanMigrationDialogFragment fragment) {
        controller = fragment;
    }

}
