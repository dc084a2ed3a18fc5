package unnamed;

/**
 * Billing prices come in micros: 1,000,000 micros are one unit of the currency.
 */
public final class PriceUtils {
    public static final PriceUtils instance = new PriceUtils();

    public final double toAmount(long micros) {
        // Double division keeps the fraction: 2,990,000 micros give 2.99, not 2.
        return micros / 1_000_000d;
    }
}
