/*
 * Maps each enum constant's ordinal to a fixed case number starting at 1, so switches depend on
 * these numbers rather than on declaration order. Each array is sized to its enum's value count,
 * and any slot not assigned stays 0. Every assignment catches NoSuchFieldError, so a constant that
 * is absent at run time leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

// Ordinal lookup tables used by switches over the work enums.
public class WorkStateSwitchMaps {
    public static final int[] $SwitchMap$unnamed$NetworkType = new int[NetworkType.values().length];
    public static final int[] $SwitchMap$unnamed$BackoffPolicy;
    public static final int[] $SwitchMap$unnamed$WorkState;

    static {
        try {
            // If NOT_REQUIRED had ordinal 2, slot 2 would hold 1.
            $SwitchMap$unnamed$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // BackoffPolicy maps two constants, to 1 and 2. WorkState below maps six, to 1 through 6.
        $SwitchMap$unnamed$BackoffPolicy = new int[BackoffPolicy.values().length];
        try {
            $SwitchMap$unnamed$BackoffPolicy[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BackoffPolicy[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WorkState = new int[WorkState.values().length];
        try {
            $SwitchMap$unnamed$WorkState[WorkState.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WorkState[WorkState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WorkState[WorkState.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WorkState[WorkState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WorkState[WorkState.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WorkState[WorkState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
