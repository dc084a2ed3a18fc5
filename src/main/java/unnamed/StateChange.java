/*
 * Holds an immutable progress snapshot with value equality, so two reports of the same numbers
 * compare equal.
 */
package unnamed;

/**
 * How far a sync has come: progress out of maxProgress; a maxProgress of -1 means not known yet.
 */
public final class StateChange {
    public final int progress;
    public final int maxProgress;

    public StateChange(int progress, int maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    /**
     * Bit 0 of the mask takes 0 for progress, bit 1 takes -1 for maxProgress.
     */
    public StateChange(int progress, int maxProgress, int mask, Object marker) {
        // The marker is ignored. For example, mask 3 with (7, 10) gives (0, -1), and mask 0 keeps
        // (7, 10).
        this((mask & 1) != 0 ? 0 : progress, (mask & 2) != 0 ? -1 : maxProgress);
    }

    public final int getCount() {
        return progress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateChange && ((StateChange) other).progress == progress
                && ((StateChange) other).maxProgress == maxProgress;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: snapshots with equal progress and maxProgress, such as (2, 5),
        // hash the same, 67.
        return progress * 31 + maxProgress;
    }
}
