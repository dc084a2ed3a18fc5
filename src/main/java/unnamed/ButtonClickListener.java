/*
 * Click listener that ignores the clicked view and tells the dialog's presenter that done was
 * clicked, fetching the presenter anew on each click.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final RescanMigrationDialogFragment presenter;

    public ButtonClickListener(RescanMigrationDialogFragment rescanMigrationDialogFragment) {
        this.presenter = rescanMigrationDialogFragment;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.getPresenter().onDoneClicked();
    }
}
