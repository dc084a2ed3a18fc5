package unnamed;

import android.view.View;

/**
 * Routes a click to the host controller's action handler.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final ScreenController host;

    @Override
    public final void onClick(View view) {
        this.host.getController().onActionClick();
    }

    public ActionClickListener3(ScreenController screenController) {
        this.host = screenController;
    }
}
