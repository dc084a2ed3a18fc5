/*
 * Forwards each click on the attached view to the about-click handler of the stored controller's
 * presenter.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final Controller host;

    @Override
    public final void onClick(View view) {
        this.host.getPresenter().onAboutClicked();
    }

    public ActionClickListener3(Controller screenController) {
        this.host = screenController;
    }
}
