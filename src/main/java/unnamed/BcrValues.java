/*
 * Holds one shared BcrValue with empty text; empty() returns that same instance on every call.
 */
package unnamed;

/**
 * The values of the CRM rows that show nothing.
 */
public final class BcrValues {
    public static final BcrValue EMPTY = new BcrValue("");

    public static BcrValue empty() {
        return EMPTY;
    }
}
