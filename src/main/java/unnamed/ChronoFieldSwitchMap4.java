/*
 * Maps ChronoField ordinals to switch case numbers: DAY_OF_MONTH to 1, MONTH_OF_YEAR to 2, every
 * other slot 0. Each NoSuchFieldError catch leaves the table usable if that constant is absent at
 * runtime.
 */
package unnamed;

public class ChronoFieldSwitchMap4 {
    public static final int[] $SwitchMap$unnamed$ChronoField = new int[ChronoField.values().length];

    static {
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.DAY_OF_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.MONTH_OF_YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
