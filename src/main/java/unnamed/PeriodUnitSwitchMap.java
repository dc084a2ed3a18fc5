/*
 * Maps ChronoUnit ordinals to case numbers 1 to 7 for DAYS through MILLENNIA, so a switch can
 * branch on small ints; every other unit maps to 0. Each assignment sits in its own try. A
 * constant missing at runtime raises NoSuchFieldError, which then only leaves its slot at 0
 * instead of failing class initialization.
 */
package unnamed;

public class PeriodUnitSwitchMap {
    public static final int[] $SwitchMap$unnamed$PeriodUnit = new int[ChronoUnit.values().length];

    static {
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.WEEKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.YEARS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.DECADES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.CENTURIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PeriodUnit[ChronoUnit.MILLENNIA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
