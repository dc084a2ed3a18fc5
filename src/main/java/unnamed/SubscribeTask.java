/*
 * An Action that asks the held LoginNavigator to open, in the browser, the register link from its
 * links.
 */
package unnamed;

public final class SubscribeTask implements Action {
    public final LoginNavigator owner;

    @Override
    public final void run() {
        LoginNavigator it = this.owner;
        it.openInBrowser(LoginNavigator.getLinks(this.owner).getRegisterLink());
    }

    public SubscribeTask(LoginNavigator navigator) {
        this.owner = navigator;
    }
}
