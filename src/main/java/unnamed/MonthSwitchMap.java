/*
 * Lookup table that lets a switch over java.time.Month branch on a dense case number, read by
 * indexing with the month's ordinal.
 */
package unnamed;

import java.time.Month;

// Ordinal-to-case table used by switches over Month.
public class MonthSwitchMap {
    /**
     * Sized to the number of Month constants. Any slot never assigned stays 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$unnamed$Month = new int[Month.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0. Cases 1 to 5 are the five months shorter than 31 days, so APRIL's ordinal 3 maps
        // to case 2; the other seven months follow as cases 6 to 12.
        try {
            $SwitchMap$unnamed$Month[Month.FEBRUARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.APRIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.JUNE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.SEPTEMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.NOVEMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.JANUARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.MARCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.MAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.JULY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.AUGUST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.OCTOBER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.DECEMBER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
