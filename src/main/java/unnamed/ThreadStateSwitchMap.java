/*
 * Indexed by WorkScheduler.ThreadState ordinal: PARKING through TERMINATED get 1 to 5 in the order
 * of the static block, and any other state keeps 0.
 */
package unnamed;

/**
 * Maps each worker thread state to its switch case index.
 */
public final class ThreadStateSwitchMap {
    /**
     * Sized to the number of states, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$WorkScheduler$ThreadState = new int[WorkScheduler.ThreadState.values().length];

    static {
        $SwitchMap$unnamed$WorkScheduler$ThreadState[WorkScheduler.ThreadState.PARKING.ordinal()] = 1;
        $SwitchMap$unnamed$WorkScheduler$ThreadState[WorkScheduler.ThreadState.BLOCKING.ordinal()] = 2;
        $SwitchMap$unnamed$WorkScheduler$ThreadState[WorkScheduler.ThreadState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$unnamed$WorkScheduler$ThreadState[WorkScheduler.ThreadState.RETIRING.ordinal()] = 4;
        $SwitchMap$unnamed$WorkScheduler$ThreadState[WorkScheduler.ThreadState.TERMINATED.ordinal()] = 5;
    }
}
