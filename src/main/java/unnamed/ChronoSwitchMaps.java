/*
 * Builds two final int arrays, once at class initialisation, indexed by enum ordinal. They turn
 * listed ChronoUnit constants into case numbers 1 to 6 and listed ChronoField constants into 1 to
 * 5. Every other constant keeps the default 0.
 */
package unnamed;

// Ordinal lookup tables for switches over ChronoUnit and ChronoField.
public class ChronoSwitchMaps {
    /**
     * The array is sized to the number of ChronoUnit constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$ChronoUnit = new int[ChronoUnit.values().length];
    public static final int[] $SwitchMap$unnamed$ChronoField;

    static {
        // Each store has its own try, so a NoSuchFieldError for one missing constant leaves only
        // that slot at 0 and the remaining stores still run.
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.MONTHS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.YEARS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.DECADES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.CENTURIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.MILLENNIA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.ERAS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Filled the same way. For example, YEAR maps to 4 while DAY_OF_MONTH stays 0, so a switch
        // over these values reaches its default branch for DAY_OF_MONTH.
        $SwitchMap$unnamed$ChronoField = new int[ChronoField.values().length];
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.MONTH_OF_YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.PROLEPTIC_MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.YEAR_OF_ERA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ERA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
