/*
 * Action that, when run, asks the given presenter's router to leave the current screen.
 */
package unnamed;

public final class PresenterRunnable implements Action {
    public final PickBcrValuePresenter presenter;

    public PresenterRunnable(PickBcrValuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getRouter().exit();
    }
}
