package unnamed;

// Maps PermissionResult constants to switch case indices
public final class PermissionResultSwitchMap {
    /**
     * The array is sized from values(), so every ordinal indexes safely. GRANTED reads 1, DENIED 2
     * and UNKNOWN 3, and any constant not assigned here reads the default 0.
     */
    public static final int[] $SwitchMap$unnamed$PermissionResult = new int[PermissionResult.values().length];

    static {
        $SwitchMap$unnamed$PermissionResult[PermissionResult.GRANTED.ordinal()] = 1;
        $SwitchMap$unnamed$PermissionResult[PermissionResult.DENIED.ordinal()] = 2;
        $SwitchMap$unnamed$PermissionResult[PermissionResult.UNKNOWN.ordinal()] = 3;
    }
}
