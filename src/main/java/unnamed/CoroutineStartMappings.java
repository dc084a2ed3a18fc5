/*
 * Holds two lookup tables that turn a CoroutineStartMode ordinal into a 1-based case number for
 * switch statements.
 */
package unnamed;

public final class CoroutineStartMappings {
    /**
     * DEFAULT maps to 1, ATOMIC to 2, UNDISPATCHED to 3 and LAZY to 4; any other mode's slot stays
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CoroutineStartMode.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[CoroutineStartMode.DEFAULT.ordinal()] = 1;
        $EnumSwitchMapping$0[CoroutineStartMode.ATOMIC.ordinal()] = 2;
        $EnumSwitchMapping$0[CoroutineStartMode.UNDISPATCHED.ordinal()] = 3;
        $EnumSwitchMapping$0[CoroutineStartMode.LAZY.ordinal()] = 4;
        // The second table is sized and filled exactly like the first.
        $EnumSwitchMapping$1 = new int[CoroutineStartMode.values().length];
        $EnumSwitchMapping$1[CoroutineStartMode.DEFAULT.ordinal()] = 1;
        $EnumSwitchMapping$1[CoroutineStartMode.ATOMIC.ordinal()] = 2;
        $EnumSwitchMapping$1[CoroutineStartMode.UNDISPATCHED.ordinal()] = 3;
        $EnumSwitchMapping$1[CoroutineStartMode.LAZY.ordinal()] = 4;
    }
}
