/*
 * Lookup tables that map enum ordinals to small case numbers, 1 to 3, for switch statements over
 * JavaType and FieldType.Collection. Each entry is written in its own try block, so a constant
 * missing at runtime leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

public class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$JavaType = new int[JavaType.values().length];
    public static final int[] $SwitchMap$unnamed$FieldType$Collection;

    static {
        try {
            $SwitchMap$unnamed$JavaType[JavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JavaType[JavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JavaType[JavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The array is sized from the enum's constant count at runtime, so every ordinal is a
        // valid index.
        $SwitchMap$unnamed$FieldType$Collection = new int[FieldType.Collection.values().length];
        try {
            $SwitchMap$unnamed$FieldType$Collection[FieldType.Collection.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType$Collection[FieldType.Collection.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType$Collection[FieldType.Collection.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
