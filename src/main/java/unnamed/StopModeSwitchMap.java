/*
 * Maps each StopReason ordinal to a case number: 1 for MANUAL_STOP, 2 for AUTO_STOP, and 0 for any
 * other constant.
 */
package unnamed;

public final class StopModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$StopMode = new int[StopReason.values().length];

    static {
        $SwitchMap$unnamed$StopMode[StopReason.MANUAL_STOP.ordinal()] = 1;
        $SwitchMap$unnamed$StopMode[StopReason.AUTO_STOP.ordinal()] = 2;
    }
}
