/*
 * Action that, when run, releases the target AuthManager.getTarget returns for the stored manager.
 */
package unnamed;

public final class ReleaseRunnable2 implements Action {
    public final AuthManager authManager;

    public ReleaseRunnable2(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void run() {
        AuthManager.getTarget(this.authManager).release();
    }
}
