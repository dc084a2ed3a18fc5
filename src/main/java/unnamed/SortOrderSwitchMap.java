/*
 * Maps each SortOrder constant's ordinal to a case number for switches: BY_DATE to 1 and BY_NAME
 * to 2.
 */
package unnamed;

public final class SortOrderSwitchMap {
    public static final int[] $SwitchMap$unnamed$ImageListSortOrder = new int[SortOrder.values().length];

    static {
        $SwitchMap$unnamed$ImageListSortOrder[SortOrder.BY_DATE.ordinal()] = 1;
        $SwitchMap$unnamed$ImageListSortOrder[SortOrder.BY_NAME.ordinal()] = 2;
    }
}
