/*
 * Table from ChronoField ordinal to case number: instant seconds maps to 1, offset seconds to 2,
 * and every other ordinal stays 0.
 */
package unnamed;

public class ChronoSwitchMap {
    public static final int[] $SwitchMap$unnamed$DateTimeField = new int[ChronoField.values().length];

    static {
        // Each assignment has its own try block, so a missing constant skips only its own entry.
        try {
            $SwitchMap$unnamed$DateTimeField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DateTimeField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
