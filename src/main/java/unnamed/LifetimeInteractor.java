package unnamed;

/**
 * The lifetime (one-time) premium purchase.
 */
public interface LifetimeInteractor {
    /** Whether the products hold a lifetime purchase; the stored state follows the answer. */
    boolean handleProducts(Inventory.Products products);

    /** Starts the lifetime purchase through the checkout. */
    void loadProducts(Checkout checkout);
}
