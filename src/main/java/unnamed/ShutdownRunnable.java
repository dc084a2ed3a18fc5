/*
 * Action that, when run, clears the host presenter's disposables container.
 */
package unnamed;

public final class ShutdownRunnable implements Action {

    public final MappingPresenter host;

    public ShutdownRunnable(MappingPresenter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.disposables.clear();
    }
}
