/*
 * Four values; their ordinals follow declaration order, with DATE at 0.
 */
package unnamed;

/**
 * The order of the card list.
 */
public enum SortMode {
    DATE,
    FIRST,
    LAST,
    COMPANY
}
