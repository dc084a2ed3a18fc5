package unnamed;

import android.view.View;

/**
 * A view click listener that forwards clicks to the controller's presenter.
 *
 */
public final class ViewClickListener3 implements View.OnClickListener {
    /**
     * Holds the controller, whose presenter is looked up on every click.
     */
    public ViewClickListener3(final Controller presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View v) {
        // The presenter is fetched at click time, not when the listener is built.
        presenter.getPresenter().onRecommendToFriendClicked();
    }

    public final Controller presenter;
}
