package unnamed;

/**
 * Contract for showing a page and reporting its state.
 */
public interface ViewContract {

    /**
     * Callback for showing the page.
     *
     * @param page The page
     * @param pageHistory The purchase info for the page
     */
    void showPage(Checkout page, PurchaseInfo pageHistory);

    /**
     * Returns the state.
     *
     * @return The state
     */
    Single<Inventory.Products> getState();

    /**
     * Returns whether loading is in progress.
     *
     * @return The loading flag
     */
    Single<Boolean> isLoading();

    /**
     * Checks the given state.
     *
     * @return {@code true} if the state is valid
     */
    boolean isValid(Inventory.Products result);
}
