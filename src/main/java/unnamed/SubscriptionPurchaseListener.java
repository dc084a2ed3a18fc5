package unnamed;

public final class SubscriptionPurchaseListener extends Checkout.Listener {
    public final PurchaseInfo interactor;

    public final ProductInfo productInfo;

    public SubscriptionPurchaseListener(PurchaseInfo purchaseInfo,
                                        ProductInfo productInfo) {
        this.interactor = purchaseInfo;
        this.productInfo = productInfo;
    }

    @Override
    public void onReady(Requests requests) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        // The purchase is requested only after Checkout reports it is ready.
        Logger3.debug("SubscriptionInteractorImpl", "inapp purchase is ready! code: " + interactor.purchase.code);
        // Requests a "subs" purchase for the product code and attaches the product payload.
        requests.requestPurchase("subs", interactor.purchase.code, null, productInfo.getPayload());
    }
}
