/*
 * Click handler for the text grabber button that forwards each click to the controller's
 * presenter, so the presenter in place at click time gets it.
 */
package unnamed;

import android.view.View;

public final class TextGrabberClickListener implements View.OnClickListener {
	public TextGrabberClickListener(Controller controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		// The presenter is looked up at click time, not when the listener is built.
		this.controller.getPresenter().onTextGrabberClicked();
	}

	public final Controller controller;
}
