/*
 * Action that, when run, stops the sync preferences object obtained from its owning
 * SyncRepository.
 */
package unnamed;

public final class StopRunnable implements Action {
    @Override
    public final void run(){
        SyncRepository.getSyncPreferences(owner).stop();
    }

    public final SyncRepository owner;

    public StopRunnable(SyncRepository owner) {
        this.owner = owner;
    }
}
