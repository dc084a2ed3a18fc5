/*
 * Lookup from FieldType ordinals to switch case numbers: BOOLEAN is 1, PICKLIST is 2, every other
 * constant stays 0.
 */
package unnamed;

public final class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldType = new int[FieldType.values().length];

    static
    {
        $SwitchMap$unnamed$FieldType[FieldType.BOOLEAN.ordinal()] = 1;
        $SwitchMap$unnamed$FieldType[FieldType.PICKLIST.ordinal()] = 2;
    }
}
