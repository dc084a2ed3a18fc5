/*
 * An Action whose run passes the presenter given at construction to
 * ActionPresenter.onActionComplete.
 */
package unnamed;

public final class ActionRunnable implements Action {

    public final ActionPresenter target;

    public ActionRunnable(ActionPresenter presenter) {
        this.target = presenter;
    }

    @Override
    public final void run() {
        ActionPresenter.onActionComplete(target);
    }
}
