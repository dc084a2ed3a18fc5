/*
 * Retry progress as a closed set of cases: Start carries an attempt count, while Idle and Finished
 * carry nothing and expose shared instances. Subclasses call super(null), which reaches the
 * no-argument constructor through the marker overload.
 */
package unnamed;

public abstract class RetryState {
    public RetryState() {
    }

    /**
     * The marker argument is ignored; it exists only so subclasses can pass null to pick this
     * overload.
     */
    public RetryState(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class Start extends RetryState {
        /**
         * Attempt count for this start; no range check is made, so negatives are accepted.
         */
        public final int attemptCount;

        public final int getAttemptCount() {
            return this.attemptCount;
        }

        public Start(int attemptCount) {
            super(null);
            this.attemptCount = attemptCount;
        }

        /**
         * Bit 1 of defaultsMask replaces the given count with the default 0. Mask 1 with count 5
         * gives Start(0); mask 0 with count 5 gives Start(5).
         */
        public Start(int attemptCount, int defaultsMask, DefaultConstructorMarker constructorMarker) {
            this((defaultsMask & 1) != 0 ? 0 : attemptCount);
        }

        /**
         * Equivalent to Start(0), going through the defaults constructor.
         */
        public Start() {
            this(0, 1, (DefaultConstructorMarker)null);
        }

        /**
         * Returns a new Start and leaves this one unchanged.
         */
        public final RetryState.Start withAttemptCount(int attemptCount) {
            return new RetryState.Start(attemptCount);
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                if (obj instanceof RetryState.Start) {
                    RetryState.Start other = (RetryState.Start)obj;
                    // Two Starts are equal exactly when their attempt counts match.
                    if (this.attemptCount == other.attemptCount) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The count is its own hash, which stays consistent with equals.
            return this.attemptCount;
        }

        @Override
        public String toString() {
            return "Start(attemptCount=" + this.attemptCount + ")";
        }
    }

    public static final class Idle extends RetryState {
        /**
         * Shared Idle value. Idle does not override equals, so a separately constructed Idle is
         * not equal to it.
         */
        public static final RetryState.Idle INSTANCE = new RetryState.Idle();

        public Idle() {
            super(null);
        }

    }

    public static final class Finished extends RetryState {
        /**
         * Shared Finished value, compared by identity like Idle.
         */
        public static final RetryState.Finished INSTANCE = new RetryState.Finished();

        public Finished() {
            super(null);
        }

    }
}
