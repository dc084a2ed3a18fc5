/*
 * On every click, fetches the Controller's presenter and calls its onFaqClicked; the clicked view
 * itself is ignored.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Controller presenter;

    public ActionClickListener2(Controller presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.getPresenter().onFaqClicked();
    }
}
