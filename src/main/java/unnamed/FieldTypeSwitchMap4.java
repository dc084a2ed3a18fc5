/*
 * Lookup table from protobuf WireFormat.FieldType ordinals to case numbers 1 through 18. It lets a
 * switch over FieldType branch on fixed ints that do not depend on the enum's ordinal order. Each
 * entry is filled in its own try block. If an enum constant is absent at run time, its slot stays
 * 0 and class initialization still completes.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public class FieldTypeSwitchMap4 {
    /**
     * Sized by the number of FieldType constants, so every ordinal has a slot. Slots left at 0
     * match no case.
     */
    public static final int[] $SwitchMap$unnamed$WireFormat$FieldType = new int[WireFormat.FieldType.values().length];

    static {
        try {
            // Example: the slot at DOUBLE.ordinal() becomes 1, so a switch on FieldType.DOUBLE
            // jumps to case 1.
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.UINT32.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.FIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.SFIXED64.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.FIXED32.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.BOOL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.SINT32.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.SINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.BYTES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.STRING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // MESSAGE takes the last number, 18. Each value from 1 through 18 is used exactly once
            // across the table.
            $SwitchMap$unnamed$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
