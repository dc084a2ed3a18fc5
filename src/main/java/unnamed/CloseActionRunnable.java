/*
 * Action that, when run, exits the router held by the given export presenter.
 */
package unnamed;

public final class CloseActionRunnable implements Action {

    public final ExportPresenter owner;

    @Override
    public final void run() {
        this.owner.router.exit();
    }

    public CloseActionRunnable(ExportPresenter owner) {
        this.owner = owner;
    }
}
