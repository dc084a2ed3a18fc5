/*
 * Starts an in-app purchase as soon as the checkout reports that billing is ready.
 */
package unnamed;

public final class InAppPurchaseListener extends Checkout.Listener {
    public final Checkout checkout;

    public InAppPurchaseListener(Checkout purchaseCheckout) {
        this.checkout = purchaseCheckout;
    }

    @Override
    public void onReady(BillingRequests requests) {
        NullChecks.checkParameterIsNotNull(requests, "requests");
        Logger3.debug("LifetimeInteractorImpl", "inapp purchase is ready!");
        // Buys a fixed product id of type "inapp", with a null third argument and the payload
        // taken from the checkout.
        requests.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", null, this.checkout.getPayload());
    }
}
