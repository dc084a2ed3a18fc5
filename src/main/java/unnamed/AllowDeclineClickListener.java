/*
 * Forwards a tap on the decline button of the rescan dialog to the fragment's presenter, which
 * treats it as skipping the rescan. The listener holds no state.
 */
package unnamed;

import android.view.View;

/**
 * The decline button of the rescan question: tells the dialog's presenter.
 */
public final class AllowDeclineClickListener implements View.OnClickListener {
    public final RescanMigrationDialogFragment fragment;

    public AllowDeclineClickListener(RescanMigrationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().onSkipClicked();
    }
}
