/*
 * Builds reducers for sync progress. onPhaseCompleted(phase) sets progress to phase + 1 out of
 * PHASES and keeps the last sync time, while onSyncCompleted sets progress to PHASES and stamps
 * the current time. Each reducer copies the state and changes only progress and timestamp.
 */
package unnamed;

/**
 * The sync's steps as changes of its state: each finished phase moves the progress on, and the
 * end of the sync records when it happened.
 */
public final class SyncPhases {
    public static final Companion Companion = new Companion();

    /** Phases -1 (the timestamps) to 5 (the missing cards) are counted from 0 to PHASES. */
    public static final int PHASES = 7;

    public static final class Companion {
        public final Function1<SyncState, SyncState> onPhaseCompleted(int phase) {
            // Phase -1 gives progress 0 of 7 and phase 5 gives 6 of 7; only onSyncCompleted
            // reaches 7.
            return new Reducer(phase + 1, false);
        }

        public final Function1<SyncState, SyncState> onSyncCompleted() {
            return new Reducer(PHASES, true);
        }
    }

    public static final class Reducer implements Function1<SyncState, SyncState> {
        public final int progress;
        public final boolean completed;

        public Reducer(int progress, boolean completed) {
            this.progress = progress;
            this.completed = completed;
        }

        @Override
        public SyncState invoke(SyncState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            long timestamp = completed ? System.currentTimeMillis() : state.lastTimestampSynchronization;
            // Mask 10 sets bits 2 and 8, so copy$default keeps the state's own values for the two
            // arguments passed as null and takes the new progress and timestamp.
            return SyncState.copy$default(state, new StateChange(progress, PHASES), null, timestamp, null, 10, null);
        }
    }
}
