/*
 * Holds a lookup table from PermissionState2 ordinals to fixed case numbers, filled once when the
 * class loads.
 */
package unnamed;

public final class PermissionState2Map {
    /**
     * Maps each enum ordinal to a switch case number from 1 to 4, so reordering the enum cannot
     * break switches.
     */
    public static final int[] $SwitchMap$unnamed$PermissionState2 = new int[PermissionState2.values().length];

    static {
        // The array is sized by values().length, so a constant added to PermissionState2 but not
        // listed here keeps the int default 0, which matches no case.
        $SwitchMap$unnamed$PermissionState2[PermissionState2.GRANTED.ordinal()] = 1;
        $SwitchMap$unnamed$PermissionState2[PermissionState2.DENIED.ordinal()] = 2;
        $SwitchMap$unnamed$PermissionState2[PermissionState2.DENIED_BLOCKED.ordinal()] = 3;
        $SwitchMap$unnamed$PermissionState2[PermissionState2.UNKNOWN.ordinal()] = 4;
    }
}
