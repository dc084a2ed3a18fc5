/*
 * Builds a table that turns each listed ChronoField constant's ordinal into a case number from 1
 * to 23, so switch code can branch on a field by table lookup. The table is filled once, when the
 * class is initialised, and is only read after that.
 */
package unnamed;

// Ordinal lookup table used by switch statements over time fields.
public class ChronoFieldMapping {
    /**
     * Sized by the number of ChronoField constants at run time. A constant not assigned below
     * keeps 0, which matches no case. For example, the slot at DAY_OF_WEEK's ordinal holds 2.
     */
    public static final int[] $SwitchMap$unnamed$TimeFieldType = new int[ChronoField.values().length];

    static {
        // Each assignment has its own try. A constant absent from the enum at run time throws
        // NoSuchFieldError, which is swallowed: only that slot stays 0 and the rest of the table
        // is still filled.
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.DAY_OF_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.DAY_OF_WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MICRO_OF_DAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MICRO_OF_SECOND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.HOUR_OF_DAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.HOUR_OF_AMPM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MINUTE_OF_DAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MINUTE_OF_HOUR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.SECOND_OF_DAY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.SECOND_OF_MINUTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MILLI_OF_DAY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MILLI_OF_SECOND.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.NANO_OF_DAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.NANO_OF_SECOND.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.CLOCK_HOUR_OF_DAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.CLOCK_HOUR_OF_AMPM.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.EPOCH_DAY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.PROLEPTIC_MONTH.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of this list, not the enum's own declaration order.
            $SwitchMap$unnamed$TimeFieldType[ChronoField.ERA.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.YEAR.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.YEAR_OF_ERA.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.MONTH_OF_YEAR.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TimeFieldType[ChronoField.DAY_OF_YEAR.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
    }
}
