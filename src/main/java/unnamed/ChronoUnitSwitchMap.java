/*
 * Lookup tables from ChronoUnit and ChronoField ordinals to small case numbers that a switch can
 * branch on; constants not listed keep 0.
 */
package unnamed;

public class ChronoUnitSwitchMap {
    /**
     * Sized by the enum's constant count so every ordinal is a valid index; YEARS through ERAS map
     * to 1 to 5.
     */
    public static final int[] $SwitchMap$unnamed$ChronoUnit = new int[ChronoUnit.values().length];
    public static final int[] $SwitchMap$unnamed$ChronoField;

    static {
        // Each assignment sits in its own try, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0 while the rest still fill.
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.YEARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.DECADES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.CENTURIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.MILLENNIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoUnit[ChronoUnit.ERAS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The ChronoField table is filled after the ChronoUnit one: YEAR_OF_ERA 1, YEAR 2, ERA 3.
        $SwitchMap$unnamed$ChronoField = new int[ChronoField.values().length];
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.YEAR_OF_ERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ChronoField[ChronoField.ERA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
