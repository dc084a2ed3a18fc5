/*
 * On a successful purchases request, removes every entry of the GET_PURCHASES cache key type from
 * the Billing cache. Only then does it pass the result on to the wrapped listener.
 */
package unnamed;

public class PurchaseHistoryObserver extends RequestListenerWrapper<Purchases> {
    public final Billing purchaseInteractor;

    public PurchaseHistoryObserver(Billing purchaseInteractor, RequestListener subscriber) {
        super(subscriber);
        this.purchaseInteractor = purchaseInteractor;
    }

    @Override
    public void onSuccess(Purchases purchaseHistoryResponse) {
        Billing.getCache(purchaseInteractor).removeAll(RequestType.GET_PURCHASES.getCacheKeyType());

        super.onSuccess(purchaseHistoryResponse);
    }
}
