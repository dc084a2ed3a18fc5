/*
 * Builds a lookup table from each ProtoField.Type constant to a small sequential number, filled
 * once when the class is first loaded.
 */
package unnamed;

// Maps each field type to its case index for switch statements.
public class FieldTypeSwitchMap3 {
    /**
     * Sized to the current number of enum constants and indexed by ordinal, so a lookup never goes
     * out of range; a constant not assigned below keeps the default 0, which matches no listed
     * number.
     */
    public static final int[] $SwitchMap$unnamed$ProtoField$Type = new int[ProtoField.Type.values().length];

    static {
        // Each assignment has its own try block, so a constant absent at run time raises
        // NoSuchFieldError for its own slot only; the catch leaves that slot at 0 and the
        // remaining assignments still run.
        try {
            // Numbers follow the order of these statements, not the ordinals: BOOL gets 1 wherever
            // it sits in the enum, and STRING, the seventeenth entry, gets 17.
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoField$Type[ProtoField.Type.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
