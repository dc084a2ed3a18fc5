/*
 * Lookup table from each ChronoField constant's ordinal to a small case number, from 1 to 12, for
 * switch statements over that enum. Slots for constants not listed stay 0, so such a switch falls
 * to its default branch.
 */
package unnamed;

public class ChronoFieldSwitchMap {
    /**
     * The array is sized by values().length, so every constant has a slot whatever its ordinal.
     */
    public static final int[] $SwitchMap$unnamed$ChronoField = new int[ChronoField.values().length];

    static {
        // Each assignment sits in its own try so that a constant missing at run time, which raises
        // NoSuchFieldError, leaves just that slot at 0 and lets the remaining entries and class
        // loading go on.
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.DAY_OF_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.DAY_OF_YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ALIGNED_WEEK_OF_MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.YEAR_OF_ERA.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.DAY_OF_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH.ordinal()] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored7) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.EPOCH_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError ignored8) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ALIGNED_WEEK_OF_YEAR.ordinal()] = 9;
        } catch (NoSuchFieldError ignored9) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.MONTH_OF_YEAR.ordinal()] = 10;
        } catch (NoSuchFieldError ignored10) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.YEAR.ordinal()] = 11;
        } catch (NoSuchFieldError ignored11) {
        }
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ERA.ordinal()] = 12;
        } catch (NoSuchFieldError ignored12) {
        }
    }
}
