/*
 * Dialog click handler that ignores which button was pressed and always forwards the click to the
 * host presenter's onDialogConfirmed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final DialogHost host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.host.getPresenter().onDialogConfirmed();
    }

    public DialogConfirmListener(DialogHost host) {
        this.host = host;
    }
}
