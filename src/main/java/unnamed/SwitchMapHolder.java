/*
 * Holds three lookup tables that turn the ordinal of a CornersTipRenderer.State into a small case
 * number for switch statements. The first two tables map CORNERS_TIP, HIDE_ALL and BOUNDARY to 1,
 * 2 and 3. The third orders them HIDE_ALL, BOUNDARY, CORNERS_TIP, so HIDE_ALL gives 2 in the first
 * two tables but 1 in the third. Any state not listed keeps 0.
 */
package unnamed;

public final class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$aZ$b = new int[CornersTipRenderer.State.values().length];
    public static final int[] $SwitchMap$unnamed$aZ$b$;
    public static final int[] $SwitchMap$unnamed$aZ$b$$;

    static {
        $SwitchMap$unnamed$aZ$b[CornersTipRenderer.State.CORNERS_TIP.ordinal()] = 1;
        $SwitchMap$unnamed$aZ$b[CornersTipRenderer.State.HIDE_ALL.ordinal()] = 2;
        $SwitchMap$unnamed$aZ$b[CornersTipRenderer.State.BOUNDARY.ordinal()] = 3;
        $SwitchMap$unnamed$aZ$b$ = new int[CornersTipRenderer.State.values().length];
        $SwitchMap$unnamed$aZ$b$[CornersTipRenderer.State.CORNERS_TIP.ordinal()] = 1;
        $SwitchMap$unnamed$aZ$b$[CornersTipRenderer.State.HIDE_ALL.ordinal()] = 2;
        $SwitchMap$unnamed$aZ$b$[CornersTipRenderer.State.BOUNDARY.ordinal()] = 3;
        $SwitchMap$unnamed$aZ$b$$ = new int[CornersTipRenderer.State.values().length];
        $SwitchMap$unnamed$aZ$b$$[CornersTipRenderer.State.HIDE_ALL.ordinal()] = 1;
        $SwitchMap$unnamed$aZ$b$$[CornersTipRenderer.State.BOUNDARY.ordinal()] = 2;
        $SwitchMap$unnamed$aZ$b$$[CornersTipRenderer.State.CORNERS_TIP.ordinal()] = 3;
    }
}
