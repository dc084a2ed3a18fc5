/*
 * Forwards a click on the learn-features control to the controller's presenter.
 */
package unnamed;

import android.view.View;

public final class LearnFeaturesClickListener implements View.OnClickListener {
	public LearnFeaturesClickListener(Controller controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		// The presenter is looked up at click time, not when the listener is built.
		this.controller.getPresenter().onLearnFeaturesClicked();
	}

	/**
	 * Kept so the presenter can be fetched on each click.
	 */
	public final Controller controller;
}
