/*
 * Immutable value of the rescan dialog holding a single step, which may be null; changes make a
 * new instance through withStep, and equality and hash follow the step alone.
 */
package unnamed;

/**
 * What the rescan dialog shows: the step the rescan is at.
 */
public final class RescanMigrationViewState {
    public final RescanMigrationStep step;

    public RescanMigrationViewState(RescanMigrationStep step) {
        this.step = step;
    }

    /**
     * Bit 0 of the mask takes the default step, the question whether to rescan.
     */
    public RescanMigrationViewState(RescanMigrationStep step, int mask, Object marker) {
        // The marker is ignored: a mask of 1 gives AllowRescan whatever step is passed, while a
        // mask of 0 keeps the given step.
        this((mask & 1) != 0 ? RescanMigrationStep.AllowRescan.INSTANCE : step);
    }

    public final RescanMigrationStep getStep() {
        return step;
    }

    public final RescanMigrationViewState withStep(RescanMigrationStep step) {
        return new RescanMigrationViewState(step);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RescanMigrationViewState
                && Intrinsics.areEqual(step, ((RescanMigrationViewState) other).step);
    }

    @Override
    public int hashCode() {
        // A null step hashes to 0, in line with equals, which treats two null steps as equal.
        return step != null ? step.hashCode() : 0;
    }
}
