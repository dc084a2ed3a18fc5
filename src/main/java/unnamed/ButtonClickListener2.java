/*
 * Forwards each click on the view to the controller's presenter as a Facebook selection, fetching
 * the presenter again on every click.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final Controller controller;

    public ButtonClickListener2(Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        this.controller.getPresenter().onFacebookClicked();
    }
}
