/*
 * Billing request that consumes a purchase: it passes the API version, package name and stored
 * token to the billing service's for_ call. When handleError does not flag the returned response
 * code, it runs BillingHelper's post-consume hook and completes with a plain Object.
 */
package unnamed;

import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public final class ConsumePurchaseCommand extends BillingRequest<Object> {
    @Override
    public void start(IInAppBillingService iInAppBillingService, String packageName) throws RemoteException, BillingRequestException {
        int responseCode = iInAppBillingService.for_(apiVersion, packageName, token);
        // A true result from handleError skips both the consumed hook and onSuccess.
        if (!handleError(responseCode)) {
            BillingHelper.afterPurchaseConsumed();
            onSuccess(new Object());
        }
    }

    @Override
    public String getCacheKey() {
        // This request provides no cache key.
        return null;
    }

    public final String token;

    public ConsumePurchaseCommand(String token) {
        super(BillingRequestType.CONSUME_PURCHASE);
        this.token = token;
    }
}
