/*
 * Routes the back-press callback of a base screen presenter to the goBack of the wrapped
 * ScreenPresenter.
 */
package unnamed;

public class ScreenPresenterAdapter extends BaseScreenPresenter {
    public final ScreenPresenter presenter;

    public ScreenPresenterAdapter(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    @Override
    public void onBackPressed() {
        this.presenter.goBack();
    }
}
