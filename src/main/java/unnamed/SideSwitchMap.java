/*
 * Maps each BusinessCardSide ordinal to a switch case number, with FRONT as 1 and BACK as 2. Any
 * other constant stays 0.
 */
package unnamed;

public final class SideSwitchMap {
    public static final int[] $SwitchMap$unnamed$Side = new int[BusinessCardSide.values().length];

    static {
        $SwitchMap$unnamed$Side[BusinessCardSide.FRONT.ordinal()] = 1;
        $SwitchMap$unnamed$Side[BusinessCardSide.BACK.ordinal()] = 2;
    }
}
