/*
 * Builds two ordinal-to-case tables, one for ChronoUnit from NANOS to HALF_DAYS and one for
 * sub-day ChronoField values, so switch code can branch by table lookup. Both are filled once, at
 * class initialisation. A constant not assigned keeps 0, which matches no case.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over time units and time fields.
public class TimeUnitMapping {
    public static final int[] $SwitchMap$unnamed$TimeUnitType = new int[ChronoUnit.values().length];
    /**
     * Assigned in the static block after the unit table has been filled.
     */
    public static final int[] $SwitchMap$unnamed$TimeFieldType;

    static {
        // Each entry has its own try. A constant missing at run time throws NoSuchFieldError,
        // which is swallowed, leaving only that slot at 0.
        try {
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // HALF_DAYS is the last unit listed, with case 7. Any unit not listed keeps 0.
            $SwitchMap$unnamed$TimeUnitType[ChronoUnit.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Numbering restarts at 1, so a field can have a different case number here than in
        // ChronoFieldMapping. NANO_OF_SECOND is 1 here but 14 there.
        $SwitchMap$unnamed$TimeFieldType = new int[ChronoField.values().length];
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.NANO_OF_SECOND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.NANO_OF_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MICRO_OF_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MICRO_OF_DAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MILLI_OF_SECOND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MILLI_OF_DAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.SECOND_OF_MINUTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.SECOND_OF_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MINUTE_OF_HOUR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MINUTE_OF_DAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.HOUR_OF_AMPM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.CLOCK_HOUR_OF_AMPM.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.HOUR_OF_DAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.CLOCK_HOUR_OF_DAY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // AMPM_OF_DAY is the only field listed here that ChronoFieldMapping does not assign.
            $SwitchMap$unnamed$TimeFieldType[ChronoField.AMPM_OF_DAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
