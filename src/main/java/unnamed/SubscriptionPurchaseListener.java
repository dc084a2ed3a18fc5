/*
 * Checkout listener that, once billing requests are ready, logs the product id and starts a
 * purchase.
 */
package unnamed;

public final class SubscriptionPurchaseListener extends Checkout.Listener {
    public final PurchaseInfo interactor;

    public final Checkout productInfo;

    public SubscriptionPurchaseListener(PurchaseInfo purchaseInfo,
                                        Checkout productInfo) {
        this.interactor = purchaseInfo;
        this.productInfo = productInfo;
    }

    @Override
    public void onReady(BillingRequests requests) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        Logger3.debug("SubscriptionInteractorImpl", "inapp purchase is ready! code: " + interactor.id.value);
        // The purchase uses the "subs" product type and the id held by the purchase info, passes
        // null as the third argument and adds the checkout's payload.
        requests.purchase("subs", interactor.id.value, null, productInfo.getPayload());
    }
}
