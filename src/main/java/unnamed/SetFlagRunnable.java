package unnamed;

/**
 * Sets the flag on the configurator of the owner.
 */
public final class SetFlagRunnable implements Action {
    public final PromocodeInteractor owner;

    public SetFlagRunnable(PromocodeInteractor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only ever sets the flag to true; running it repeatedly has the same effect.
        PromocodeInteractor.access$getConfigurator$p(owner).setEnabled(true);
    }
}
