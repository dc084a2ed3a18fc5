/*
 * Maps billing response codes to the names in NAMES, where each code's number is its index in the
 * array.
 */
package unnamed;

/**
 * Readable names of the in-app billing service's response codes.
 */
public final class BillingMessages {
    private static final String[] NAMES = {"OK", "USER_CANCELED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE",
            "ITEM_UNAVAILABLE", "DEVELOPER_ERROR", "ERROR", "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED"};

    private BillingMessages() {
    }

    /** The code's name with its number, e.g. "ITEM_NOT_OWNED (8)"; unknown codes give "UNKNOWN". */
    public static String describe(int errorCode) {
        // Codes outside 0 to 8 are named UNKNOWN, e.g. describe(-1) gives "UNKNOWN (-1)".
        String name = errorCode >= 0 && errorCode < NAMES.length ? NAMES[errorCode] : "UNKNOWN";
        return name + " (" + errorCode + ")";
    }
}
