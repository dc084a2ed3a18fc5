/*
 * Starts a capture on the presenter's camera whenever the bound view is clicked. The clicked view
 * itself is ignored.
 */
package unnamed;

import android.view.View;

public final class ShutterClickListener implements View.OnClickListener {

    public final ShutterPresenter presenter;

    @Override
    public final void onClick(View view) {
        // The camera is fetched on each click, so the presenter can replace it between clicks.
        this.presenter.getCamera().takePicture();
    }

    public ShutterClickListener(ShutterPresenter presenter) {
        this.presenter = presenter;
    }
}
