/*
 * An immutable snapshot of synchronization state. running is derived from runningState at
 * construction. Instances are compared, hashed and printed over the four stored values only. New
 * values come from the copy methods or from the default-filling constructor.
 */
package unnamed;

public final class SyncState {
    public final StateChange progress;
    public final StopReason runningState;
    public final long lastTimestampSynchronization;
    public final Integer codeError;
    /**
     * True only when runningState is StopReason.RUNNING; it is recomputed in the constructor,
     * never passed in.
     */
    public final boolean running;

    public SyncState() {
        this(null, null, 0L, null, 15, null);
    }

    /**
     * Bit flags in i choose which arguments are replaced by syncState's current values: 1 for
     * progress, 2 for runningState, 4 for the timestamp and 8 for codeError. For example, i = 12
     * keeps the timestamp and error and takes the given progress and runningState.
     */
    public static SyncState copy$default(SyncState syncState, StateChange stateChange, StopReason stopReason, long j, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            stateChange = syncState.progress;
        }
        if ((i & 2) != 0) {
            stopReason = syncState.runningState;
        }
        if ((i & 4) != 0) {
            j = syncState.lastTimestampSynchronization;
        }
        if ((i & 8) != 0) {
            num = syncState.codeError;
        }
        return syncState.copy(stateChange, stopReason, j, num);
    }

    /**
     * progress and runningState are checked before construction; codeError may be null.
     */
    public final SyncState copy(StateChange progress, StopReason runningState, long j, Integer num) {
        NullChecks.checkParameter(progress, "progress");
        NullChecks.checkParameter(runningState, "runningState");
        return new SyncState(progress, runningState, j, num);
    }

    @Override
    public boolean equals(Object obj) {
        // running is left out of the comparison because it follows from runningState.
        if (this != obj) {
            if (obj instanceof SyncState) {
                SyncState syncState = (SyncState) obj;
                if (NullChecks.areEqual(this.progress, syncState.progress)
                        && NullChecks.areEqual(this.runningState, syncState.runningState)
                        && this.lastTimestampSynchronization == syncState.lastTimestampSynchronization
                        && NullChecks.areEqual(this.codeError, syncState.codeError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StateChange stateChange = this.progress;
        int hashCode = (stateChange != null ? stateChange.hashCode() : 0) * 31;
        StopReason stopReason = this.runningState;
        int hashCode2 = (hashCode + (stopReason != null ? stopReason.hashCode() : 0)) * 31;
        long j = this.lastTimestampSynchronization;
        // The long timestamp is folded into an int by XOR-ing its upper and lower 32 bits.
        int i = (hashCode2 + ((int) (j ^ (j >>> 32)))) * 31;
        Integer num = this.codeError;
        // codeError is the last term, so it is added without a further multiply by 31.
        return i + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SyncState(progress=" + this.progress + ", runningState=" + this.runningState + ", lastTimestampSynchronization=" + this.lastTimestampSynchronization + ", codeError=" + this.codeError + ")";
    }

    public final Integer getCodeError() {
        return this.codeError;
    }

    public final StateChange getProgress() {
        return this.progress;
    }

    public final StopReason getRunningState() {
        return this.runningState;
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * The same parameter checks as copy run here, so every construction path goes through them.
     */
    public SyncState(StateChange progress, StopReason runningState, long j, Integer num) {
        NullChecks.checkParameter(progress, "progress");
        NullChecks.checkParameter(runningState, "runningState");
        this.progress = progress;
        this.runningState = runningState;
        this.lastTimestampSynchronization = j;
        this.codeError = num;
        this.running = this.runningState == StopReason.RUNNING;
    }

    public SyncState(StateChange stateChange, StopReason stopReason, long j, Integer num, int i, ConstructorMarker constructorMarker) {
        // Each set bit of i swaps in a default: StateChange(0, -1), AUTO_STOP, -1L or a null
        // codeError. The no-argument constructor passes 15, which sets all four bits, so its
        // running is false.
        this((i & 1) != 0 ? new StateChange(0, -1) : stateChange, (i & 2) != 0 ? StopReason.AUTO_STOP : stopReason, (i & 4) != 0 ? -1L : j, (i & 8) != 0 ? null : num);
    }
}
