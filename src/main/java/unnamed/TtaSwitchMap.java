/*
 * Maps each BackpressureStrategy ordinal to a fixed case number, DROP 1 through ERROR 4, for use
 * in switch statements. Each entry is set in its own try, so a constant missing at run time leaves
 * only that slot at 0.
 */
package unnamed;

public class TtaSwitchMap {
    public static final int[] $SwitchMap$unnamed$BackpressureStrategy = new int[BackpressureStrategy.values().length];

    static {
        try {
            $SwitchMap$unnamed$BackpressureStrategy[BackpressureStrategy.DROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BackpressureStrategy[BackpressureStrategy.LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BackpressureStrategy[BackpressureStrategy.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BackpressureStrategy[BackpressureStrategy.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
