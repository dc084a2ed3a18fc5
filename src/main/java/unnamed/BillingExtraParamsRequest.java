/*
 * Wraps one billing-support check as a request. execute asks the in-app billing service, calling
 * the extra-parameters variant when extraParams is set. It reports success with an empty
 * placeholder Object unless handleError flags the returned Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public final class BillingExtraParamsRequest extends BillingRequest<Object> {
    public final String productId;
    public final Bundle extraParams;

    public BillingExtraParamsRequest(String productId, int billingVersion, Bundle extraParams) {
        super(RequestType.BILLING_SUPPORTED, billingVersion);
        // Extra parameters are accepted only from billing API version 7 upward; a null extraParams
        // passes at any version.
        Checks.isTrue(extraParams == null || billingVersion >= 7, "#isBillingSupportedExtraParams only works "
                + "in Billing API v7 or higher");
        this.productId = productId;
        this.extraParams = extraParams;
    }

    @Override
    public String getCacheKey() {
        // Requests with extra parameters get no cache key. Version 3 keys by productId alone, and
        // other versions append the version, e.g. "subs" at version 5 gives "subs_5".
        if (extraParams != null) {
            return null;
        } else if (apiVersion == 3) {
            return productId;
        } else {
            return productId + '_' + apiVersion;
        }
    }

    @Override
    public void execute(IInAppBillingService service, String packageName) throws RemoteException {
        boolean failed;
        if (extraParams != null) {
            Bundle res = service.isBillingSupportedExtraParams(apiVersion, packageName, productId, extraParams);
            failed = handleError(res);
        } else {
            failed = handleError(service.isBillingSupported(apiVersion, packageName, productId));
        }
        // onSuccess runs only when handleError reported no failure.
        if (!failed) {
            onSuccess(new Object());
        }
    }
}
