/*
 * Maps each ChronoField ordinal to a case number: 1 for INSTANT_SECONDS, 2 for OFFSET_SECONDS, and
 * 0 for every other field.
 */
package unnamed;

public class ChronoFieldSwitchMap2 {

    public static final int[] $SwitchMap$unnamed$ChronoField = new int[ChronoField.values().length];

    static {
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }


}
