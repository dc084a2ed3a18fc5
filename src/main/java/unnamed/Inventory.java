/*
 * Holds a billing query and its answer. A Request lists, for each product type, which SKU ids to
 * look up and whether all purchases are wanted. The result arrives through Callback as Products, a
 * map from type to Product. Each Product carries its supported flag, SKU details and purchases,
 * and these are searched linearly by SKU id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the billing service holds for the app: per product type ("inapp", "subs") whether billing
 * supports it, the details of the requested SKUs and the purchases.
 */
public final class Inventory {

    /** Receives the loaded products. */
    public interface Callback {
        void onLoaded(Products products);
    }

    /** Which product types to load, with the SKUs whose details to load. */
    public static final class Request {
        /**
         * LinkedHashMap, so iterating the types follows the order in which they were first added.
         */
        public final Map<String, List<String>> skus = new LinkedHashMap<>();
        public boolean allPurchases;

        public static Request create() {
            return new Request();
        }

        /**
         * Adds an empty SKU list for each supported type that isn't present yet and leaves
         * existing lists untouched, so ids added earlier by loadSkus are kept.
         */
        public Request loadAllPurchases() {
            allPurchases = true;
            for (String product : BillingProducts.SUPPORTED_PRODUCTS) {
                if (!skus.containsKey(product)) {
                    skus.put(product, new ArrayList<String>());
                }
            }
            return this;
        }

        /**
         * Creates the type's list on first use and then appends. Ids aren't deduplicated, so
         * loading "a" twice lists it twice, and an empty array still registers the type.
         */
        public Request loadSkus(String product, String[] ids) {
            List<String> list = skus.get(product);
            if (list == null) {
                list = new ArrayList<>();
                skus.put(product, list);
            }
            Collections.addAll(list, ids);
            return this;
        }
    }

    /** The loaded products by type; a type that was not loaded answers an unsupported product. */
    public static final class Products {
        public final Map<String, Product> map = new HashMap<>();

        public Product get(String product) {
            Product found = map.get(product);
            // The fallback Product is created anew on every call and never stored, so changes to
            // its lists are lost. Its supported flag is false.
            return found != null ? found : new Product(product, false);
        }

        public void add(Product product) {
            // Keyed by the product's id, so a second Product with the same id replaces the first.
            map.put(product.id, product);
        }
    }

    /** One product type: whether billing supports it, its SKUs and its purchases. */
    public static final class Product {
        public final String id;
        public final boolean supported;
        public final List<PurchaseInfo> skus = new ArrayList<>();
        public final List<Purchase> purchases = new ArrayList<>();

        public Product(String id, boolean supported) {
            this.id = id;
            this.supported = supported;
        }

        public boolean hasSku(String sku) {
            return getSku(sku) != null;
        }

        /**
         * Returns the first PurchaseInfo whose id value equals sku, or null; hasSku relies on
         * this.
         */
        public PurchaseInfo getSku(String sku) {
            for (PurchaseInfo info : skus) {
                if (info.id.value.equals(sku)) {
                    return info;
                }
            }
            return null;
        }

        /**
         * Returns the first purchase that matches both sku and state. A purchase of the same sku
         * in another state is skipped, so isPurchased ignores any state other than PURCHASED.
         */
        public Purchase getPurchaseInState(String sku, Purchase.State state) {
            for (Purchase purchase : purchases) {
                if (purchase.sku.equals(sku) && purchase.state == state) {
                    return purchase;
                }
            }
            return null;
        }

        public boolean isPurchased(String sku) {
            return getPurchaseInState(sku, Purchase.State.PURCHASED) != null;
        }
    }
}
