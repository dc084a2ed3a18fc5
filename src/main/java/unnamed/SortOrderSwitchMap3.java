/*
 * Lookup from a SortOrder ordinal to a switch case number: BY_DATE gives 1, BY_NAME gives 2, and
 * any other constant gives the array's default 0.
 */
package unnamed;

public final class SortOrderSwitchMap3 {
    public static final int[] $SwitchMap$unnamed$SortOrder = new int[SortOrder.values().length];

    static {
        $SwitchMap$unnamed$SortOrder[SortOrder.BY_DATE.ordinal()] = 1;
        $SwitchMap$unnamed$SortOrder[SortOrder.BY_NAME.ordinal()] = 2;
    }
}
