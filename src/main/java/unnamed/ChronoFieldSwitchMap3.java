/*
 * Maps ChronoField ordinals to switch case numbers: INSTANT_SECONDS gives 1, OFFSET_SECONDS gives
 * 2, and every other ordinal keeps the array default 0.
 */
package unnamed;

public class ChronoFieldSwitchMap3 {
    public static final int[] $SwitchMap$unnamed$wLa = new int[ChronoField.values().length];

    static {
        try {
            $SwitchMap$unnamed$wLa[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            $SwitchMap$unnamed$wLa[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
    }
}
