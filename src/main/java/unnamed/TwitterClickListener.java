/*
 * Click handler for the Twitter button that forwards each click to the controller's presenter, so
 * the presenter in place at click time gets it.
 */
package unnamed;

import android.view.View;

public final class TwitterClickListener implements View.OnClickListener {
	public TwitterClickListener(Controller controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		// The presenter is looked up at click time, not when the listener is built.
		this.controller.getPresenter().onTwitterClicked();
	}

	public final Controller controller;
}
