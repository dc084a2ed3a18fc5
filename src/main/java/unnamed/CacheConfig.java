/*
 * Cache configuration contract: attach purchase info to a checkout and test product flags, with a
 * shared default lifetime.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public interface CacheConfig {
    public static final Defaults DEFAULT_CONFIG = Defaults.INSTANCE;

    void attach(Checkout target, PurchaseInfo purchaseInfo);

    boolean isEnabled(Inventory.Products flag);

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        /**
         * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
         */
        public static final long DEFAULT_MILLIS = TimeUnit.DAYS.toMillis(7);

        public final long getDEFAULT_MILLIS() {
            return DEFAULT_MILLIS;
        }
    }
}
