/*
 * Listener that, on each event, sets the owner's preferences to the strong-match-pending wait lock
 * and then refreshes the owner's session, in that order.
 */
package unnamed;

public class SettingsOwnerListener implements MatchHelper.Listener {
    public final BranchContext owner;

    public SettingsOwnerListener(BranchContext branchContext) {
        this.owner = branchContext;
    }

    @Override
    public void onEvent() {
        BranchContext.getPreferences(this.owner).setWaitLock(QueuedRequest.WaitLock.STRONG_MATCH_PENDING_WAIT_LOCK);
        BranchContext.refreshSession(this.owner);
    }
}
