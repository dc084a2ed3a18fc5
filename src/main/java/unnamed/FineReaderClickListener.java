/*
 * Forwards each click on its view to the presenter of the controller given at construction.
 */
package unnamed;

import android.view.View;

public final class FineReaderClickListener implements View.OnClickListener {
	public FineReaderClickListener(Controller controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		// The presenter is looked up at click time, not when the listener is built.
		this.controller.getPresenter().onFineReaderClicked();
	}

	public final Controller controller;
}
