/*
 * Fills a table indexed by the ordinal of opa.a with case numbers 1 to 18, once, when the class
 * loads.
 */
package unnamed;

// Maps each field type to the case index used by switch statements over it.
public class FieldTypeSwitchMap2 {
    /**
     * Sized to the number of constants, so every ordinal has a slot. The slots of constants not
     * listed below keep Java's default of 0, which is distinct from the assigned 1 to 18.
     */
    public static final int[] $SwitchMap$unnamed$opa$a = new int[opa.a.values().length];

    static {
        // Each assignment sits in its own try. If a constant is missing from opa.a at load time,
        // the NoSuchFieldError is swallowed: that slot stays 0 and the remaining assignments still
        // run.
        try {
            // For example, DOUBLE's slot holds 1 and ENUM's holds 18. The numbers follow the order
            // written here, not the constants' ordinals.
            $SwitchMap$unnamed$opa$a[opa.a.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.BYTES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.UINT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$opa$a[opa.a.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
