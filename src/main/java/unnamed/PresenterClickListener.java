/*
 * Turns a click into the controller presenter's contact-us action, looking the presenter up again
 * on each click.
 */
package unnamed;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {

    public final Controller presenter;

    @Override
    public final void onClick(View view) {
        presenter.getPresenter().onContactUsClicked();
    }

    public PresenterClickListener(Controller controller) {
        presenter = controller;
    }
}
