/*
 * Answers any button of a dialog the same way: it ignores which button was pressed and calls
 * confirm on the owner's presenter.
 */
package unnamed;

import android.content.DialogInterface;

public final class OnDialogButtonClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner owner;

    public OnDialogButtonClickListener(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.owner.getPresenter().confirm();
    }
}
