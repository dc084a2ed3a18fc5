package unnamed;

/**
 * The premium subscriptions.
 */
public interface CrossRef {
    /** Whether the products hold a subscription purchase. */
    boolean isEnabled(Inventory.Products products);

    /** Starts the purchase of the subscription SKU through the checkout. */
    void attach(Checkout checkout, PurchaseInfo sku);
}
