/*
 * On each click, asks the stored controller for its presenter and calls onBlogClicked on it.
 */
package unnamed;

import android.view.View;

public final class PresenterClickListener4 implements View.OnClickListener {
	public PresenterClickListener4(Controller controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		this.controller.getPresenter().onBlogClicked();
	}

	public final Controller controller;
}
