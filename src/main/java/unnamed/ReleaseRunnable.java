/*
 * The router is fetched from the presenter only when run is called, not when the action is built.
 */
package unnamed;

/**
 * Closes the presenter's screen when run.
 */
public final class ReleaseRunnable implements Action {
    public final PicklistPresenter presenter;

    public ReleaseRunnable(PicklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getRouter().exit();
    }
}
