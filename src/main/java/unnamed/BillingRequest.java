/*
 * Base for billing requests that ask the in-app billing service for a bundle of purchases and turn
 * it into a BillingResult. execute calls the subclass's fetchPurchases and stops on a bundle that
 * isErrorBundle flags. Otherwise it parses the package name and purchase items. An empty list is
 * delivered at once as a result, while a non-empty one is handed to the subclass's
 * handleBundleItems. A JSON parse failure goes to onError instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

import org.json.JSONException;

public abstract class BillingRequest extends BaseBillingRequest<BillingResult> {

    public final String productType;
    public final String productId;

    public BillingRequest(BillingContext context, int apiVersion, String productType, String productId) {
        super(context, apiVersion);
        this.productType = productType;
        this.productId = productId;
    }

    /**
     * Builds a follow-up request that keeps the original's product type but asks about a different
     * product id.
     */
    public BillingRequest(BillingRequest originalRequest, String productId) {
        super(originalRequest);
        this.productType = originalRequest.productType;
        this.productId = productId;
    }

    @Override
    public final void execute(IInAppBillingService billingService, String packageName) throws RemoteException {
        Bundle result = fetchPurchases(billingService, packageName);
        // An error bundle ends execute here, and nothing is delivered from this method.
        if (isErrorBundle(result)) return;
        try {
            String currentPackageName = BillingResult.getPackageName(result);
            List<PurchaseItem> purchaseItems = BillingResult.getPurchaseItems(result);
            if (!purchaseItems.isEmpty()) {
                handleBundleItems(purchaseItems, currentPackageName);
            } else {
                deliverResult(new BillingResult(productType, purchaseItems, currentPackageName));
            }
        } catch (JSONException error) {
            onError(error);
        }
    }

    public abstract Bundle fetchPurchases(IInAppBillingService billingService, String packageName) throws RemoteException;
    public abstract void handleBundleItems(List<PurchaseItem> purchaseItems, String currentPackageName);

    @Override
    public String getKey() {
        // With a null productId the key is the type alone, so type "subs" gives "subs". Otherwise
        // the type, an underscore and the id are joined, so "subs" and "p1" give "subs_p1".
        return productId != null ? productType + '_' + productId : productType;
    }

}
