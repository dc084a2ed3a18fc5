/*
 * Pairs a product's type and SKU with its price, parsed from one JSON entry. The JSON carries no
 * product type, so the caller supplies it, and isSubscription decides by that type alone.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product as the billing service's details list describes it: its id (product type and SKU)
 * and its price in micros with the currency.
 */
public final class PurchaseInfo {
    public final Id id;
    public final Price detailedPrice;

    public PurchaseInfo(Id id, Price detailedPrice) {
        this.id = id;
        this.detailedPrice = detailedPrice;
    }

    /** Reads one entry of a DETAILS_LIST ("productId", "price_amount_micros", "price_currency_code"). */
    public static PurchaseInfo fromJson(String json, String product) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Only productId is required. A missing price_amount_micros gives 0, and a missing
        // currency gives an empty string. Micros are millionths, so 990000 stands for 0.99 of the
        // currency.
        return new PurchaseInfo(new Id(product, object.getString("productId")),
                new Price(object.optLong("price_amount_micros"), object.optString("price_currency_code")));
    }

    public boolean isSubscription() {
        // The constant is compared first, so a null product type gives false rather than throwing.
        return "subs".equals(this.id.product);
    }

    public static final class Id {
        public final String product;
        public final String value;

        public Id(String product, String value) {
            this.product = product;
            this.value = value;
        }
    }

    /** A price: the amount in micros of the currency. */
    public static class DetailedPrice {
        public final long amount;
        public final String currency;

        public DetailedPrice(long amount, String currency) {
            this.amount = amount;
            this.currency = currency;
        }
    }

    /** The price under the name the purchase tracking reads it by. */
    public static final class Price extends DetailedPrice {
        public Price(long amount, String currency) {
            super(amount, currency);
        }
    }
}
