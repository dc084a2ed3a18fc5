/*
 * Forwards a click to the presenter's onLingvoClicked handler.
 */
package unnamed;

import android.view.View;

public final class LingvoClickListener implements View.OnClickListener {
	public LingvoClickListener(Controller controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		// The presenter is looked up at click time, not when the listener is built.
		this.controller.getPresenter().onLingvoClicked();
	}

	/**
	 * Kept so the presenter can be fetched on each click.
	 */
	public final Controller controller;
}
