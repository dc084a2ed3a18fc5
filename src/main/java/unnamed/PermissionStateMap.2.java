package unnamed;

public final class PermissionStateMap {
    /**
     * Maps each enum ordinal to a switch case number from 1 to 4, so reordering the enum cannot
     * break switches.
     */
    public static final int[] $SwitchMap$unnamed$PermissionState = new int[PermissionState.values().length];

    static {
        $SwitchMap$unnamed$PermissionState[PermissionState.GRANTED.ordinal()] = 1;
        $SwitchMap$unnamed$PermissionState[PermissionState.DENIED.ordinal()] = 2;
        $SwitchMap$unnamed$PermissionState[PermissionState.DENIED_BLOCKED.ordinal()] = 3;
        $SwitchMap$unnamed$PermissionState[PermissionState.UNKNOWN.ordinal()] = 4;
    }
}
