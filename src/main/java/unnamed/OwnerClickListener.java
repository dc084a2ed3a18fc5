/*
 * Click handler that forwards a close click to the owning Controller's presenter; the clicked View
 * is not used.
 */
package unnamed;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final Controller owner;

    public OwnerClickListener(Controller controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getPresenter().onCloseClicked();
    }
}
