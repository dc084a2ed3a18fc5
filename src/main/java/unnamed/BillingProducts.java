/*
 * Holds the two accepted product kinds, "inapp" and "subs", and rejects any other value through an
 * argument check.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class BillingProducts {

    public static final List<String> SUPPORTED_PRODUCTS = Arrays.asList(new String[]{"inapp", "subs"});

    public static void checkSupportedProduct(String sku) {
        // Matching is exact and case-sensitive, and the rejected value is included in the failure
        // message.
        ArgumentChecks.checkArgument(SUPPORTED_PRODUCTS.contains(sku), "Unsupported product: " + sku);
    }
}
