/*
 * Maps ChronoField ordinals to case numbers: 1 for INSTANT_SECONDS, 2 for OFFSET_SECONDS, and 0
 * for every other constant.
 */
package unnamed;

// Ordinal lookup table used by switch statements over ChronoField.
public class ChronoFieldSwitchMap5 {
    public static final int[] $SwitchMap$unnamed$ChronoField = new int[ChronoField.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0.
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
