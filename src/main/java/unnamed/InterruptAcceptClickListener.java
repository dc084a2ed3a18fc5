/*
 * Click handler bound to one dialog fragment. Each click fetches the fragment's current presenter
 * and calls onRetryClicked on it.
 */
package unnamed;

import android.view.View;

/**
 * The button that confirms the stopped rescan: tells the dialog's presenter.
 */
public final class InterruptAcceptClickListener implements View.OnClickListener {
    public final RescanMigrationDialogFragment fragment;

    public InterruptAcceptClickListener(RescanMigrationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().onRetryClicked();
    }
}
