/*
 * Models the states of a rescan run as subclasses of one abstract type. Idle, AllowRescan and
 * Success are shared INSTANCE markers. ProgressStep holds a rescan count and the current scan
 * index. PauseStep wraps the state to resume when unpaused. ProgressStep and PauseStep are
 * immutable values with field-based equality, so nextScan and withCounts return new objects
 * instead of changing the current one.
 */
package unnamed;

/** State of a rescan run. */
public abstract class RescanMigrationStep {
    public RescanMigrationStep() {}

    /**
     * The marker is ignored. Every subclass passes null here, and the call just delegates to the
     * no-argument constructor.
     */
    public RescanMigrationStep(ConstructorMarker marker) {
        this();
    }

    public static final class Idle extends RescanMigrationStep {
        /**
         * Idle does not override equals, so equality is identity and a newly constructed Idle
         * differs from INSTANCE. The same holds for AllowRescan and Success.
         */
        public static final RescanMigrationStep.Idle INSTANCE = new RescanMigrationStep.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class AllowRescan extends RescanMigrationStep {
        public static final RescanMigrationStep.AllowRescan INSTANCE = new RescanMigrationStep.AllowRescan();

        public AllowRescan() {
            super(null);
        }
    }

    public static final class ProgressStep extends RescanMigrationStep {
        public final int rescanCount;
        public final int currentScan;

        // Bit 2 of the mask selects the default value 0 for currentScan
        public ProgressStep(int rescanCount, int currentScan, int defaultsMask, ConstructorMarker marker) {
            // For example, mask 2 with currentScan 7 gives ProgressStep(rescanCount, 0), while
            // mask 0 keeps 7. The other mask bits and the marker are ignored.
            this(rescanCount, (defaultsMask & 2) != 0 ? 0 : currentScan);
        }

        public final int getCurrentScan() {
            return currentScan;
        }

        public final int getRescanCount() {
            return rescanCount;
        }

        public final RescanMigrationStep.ProgressStep nextScan() {
            // Mask 1 keeps this step's rescanCount and takes currentScan + 1 as given, so
            // ProgressStep(5, 2) becomes ProgressStep(5, 3).
            return withCounts$default(this, 0, currentScan + 1, 1, null);
        }

        public ProgressStep(int rescanCount, int currentScan) {
            super(null);
            this.rescanCount = rescanCount;
            this.currentScan = currentScan;
        }

        // Bits of the mask select the step's own values instead of the given ones
        public static RescanMigrationStep.ProgressStep withCounts$default(
                RescanMigrationStep.ProgressStep step, int rescanCount, int currentScan, int defaultsMask, Object unused) {
            // Mask 3 returns a copy equal to step, mask 0 uses both given values, and the last
            // argument is ignored.
            return step.withCounts(
                    (defaultsMask & 1) != 0 ? step.rescanCount : rescanCount,
                    (defaultsMask & 2) != 0 ? step.currentScan : currentScan);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RescanMigrationStep.ProgressStep) {
                    RescanMigrationStep.ProgressStep other = (RescanMigrationStep.ProgressStep) o;
                    if (rescanCount == other.rescanCount && currentScan == other.currentScan) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash combines both counts with multiplier 31 and agrees with equals, so (1, 2)
            // hashes to 33.
            return rescanCount * 31 + currentScan;
        }

        @Override
        public String toString() {
            // The text is labelled Scanning rather than ProgressStep, so that is the name logged
            // output shows.
            return "Scanning(rescanCount=" + rescanCount + ", currentScan=" + currentScan + ")";
        }

        public final RescanMigrationStep.ProgressStep withCounts(int rescanCount, int currentScan) {
            return new RescanMigrationStep.ProgressStep(rescanCount, currentScan);
        }
    }

    public static final class PauseStep extends RescanMigrationStep {
        /**
         * This may hold any step, including another PauseStep, so pauses can nest. Equality and
         * hashing delegate to it.
         */
        public final RescanMigrationStep unpausedState;

        public PauseStep(RescanMigrationStep unpausedState) {
            super(null);
            Intrinsics.checkParameterNotNull(unpausedState, "unpausedState");
            this.unpausedState = unpausedState;
        }

        public final RescanMigrationStep getUnpausedState() {
            return unpausedState;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RescanMigrationStep.PauseStep) {
                    RescanMigrationStep.PauseStep other = (RescanMigrationStep.PauseStep) o;
                    // The wrapped steps are compared with their own equals, so pauses over equal
                    // ProgressSteps match, but pauses over two separately built Idle objects do
                    // not.
                    if (Intrinsics.areEqual(unpausedState, other.unpausedState)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RescanMigrationStep state = unpausedState;
            // The hash is just the wrapped step's hash, which keeps it consistent with equals.
            return state != null ? state.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Pause(unpausedState=" + unpausedState + ")";
        }
    }

    public static final class Success extends RescanMigrationStep {
        public static final RescanMigrationStep.Success INSTANCE = new RescanMigrationStep.Success();

        public Success() {
            super(null);
        }
    }
}
