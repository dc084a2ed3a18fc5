/*
 * Answers whether any of the SUBSCRIPTION_SKUS is purchased in the inventory's "subs" product.
 * attach starts a purchase by handing a SubscriptionPurchaseListener, built from the chosen sku
 * and the checkout, to checkout.whenReady.
 */
package unnamed;

/**
 * The monthly and yearly premium subscriptions of the store.
 */
public final class CacheConfigImpl implements CacheConfig {
    public static final String[] SUBSCRIPTION_SKUS = {
            "com.mitavik.mobile.bcr.lite.1month.13apr18",
            "com.mitavik.mobile.bcr.lite.1year.13apr18"};

    @Override
    public boolean isEnabled(Inventory.Products products) {
        Intrinsics.checkNotNullParameter(products, "products");
        Inventory.Product product = products.get("subs");
        for (String sku : SUBSCRIPTION_SKUS) {
            // The first purchased SKU ends the search, so the order of SUBSCRIPTION_SKUS never
            // changes the result.
            if (product.isPurchased(sku)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attach(Checkout checkout, PurchaseInfo sku) {
        Intrinsics.checkNotNullParameter(checkout, "checkout");
        Intrinsics.checkNotNullParameter(sku, "sku");
        // attach only registers the listener; the purchase work happens whenever the checkout
        // calls it.
        checkout.whenReady(new SubscriptionPurchaseListener(sku, checkout));
    }
}
