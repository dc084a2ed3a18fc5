/*
 * Callback that receives a PurchaseInfo together with a billing response code.
 */
package unnamed;

public interface StoreCallbacks {
    void onProgress(PurchaseInfo purchaseInfo, int billingResponseCode);
}
