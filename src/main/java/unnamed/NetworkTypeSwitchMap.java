/*
 * Builds once, at class load, a table from NetworkType ordinals to case numbers 1 to 5; an
 * unassigned slot keeps 0, which none of these numbers uses.
 */
package unnamed;

public class NetworkTypeSwitchMap {
    // Maps each NetworkType ordinal to its case number; constants missing at runtime are skipped.
    public static final int[] NETWORK_TYPE_CASES = new int[NetworkType.values().length];

    static {
        // Each assignment has its own try, so one failed lookup leaves the other assignments and
        // class initialization intact.
        try {
            NETWORK_TYPE_CASES[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            NETWORK_TYPE_CASES[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            NETWORK_TYPE_CASES[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            NETWORK_TYPE_CASES[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            NETWORK_TYPE_CASES[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
