package unnamed;

/**
 * Maps SortOrder constants to switch case indexes.
 */
public final class SortOrderSwitchMap2 {
    /**
     * Indexed by ordinal; BY_DATE maps to 1, BY_NAME to 2, and any other constant to 0.
     */
    public static final int[] $SwitchMap$unnamed$SortOrder = new int[SortOrder.values().length];

    static {
        $SwitchMap$unnamed$SortOrder[SortOrder.BY_DATE.ordinal()] = 1;
        $SwitchMap$unnamed$SortOrder[SortOrder.BY_NAME.ordinal()] = 2;
    }
}
