/*
 * Starts an in-app purchase through the checkout's IInAppBillingService. It fetches a buy intent
 * bundle, checks the response code and the pending intent, and sends the intent. Every failure
 * ends in a log line and never in an exception thrown to the caller.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * The requests a ready checkout makes of the billing service.
 */
public final class BillingRequests {
    public final Checkout checkout;

    public BillingRequests(Checkout checkout) {
        this.checkout = checkout;
    }

    /**
     * Asks the service for the purchase screen of the SKU and starts it. A service that answers no
     * screen (billing unavailable, as the stand-in always does) fails with its response code.
     */
    public final void purchase(String product, String sku, Bundle extras, String payload) {
        IInAppBillingService service = checkout.billing.getService();
        String packageName = checkout.billing.getContext().getPackageName();
        String developerPayload = payload == null ? "" : payload;
        try {
            if (service == null) {
                // A missing service is reported as code 3, which describe prints as
                // "BILLING_UNAVAILABLE (3)".
                throw new BillingException(3);
            }
            // Extra parameters switch the call to getBuyIntentExtraParams with API version 6;
            // without them, the checkout's own API version is used.
            Bundle buyIntent = extras != null
                    ? service.getBuyIntentExtraParams(6, packageName, sku, product, developerPayload, extras)
                    : service.getBuyIntent(Checkout.API_VERSION, packageName, sku, product, developerPayload);
            int code = buyIntent.getInt("RESPONSE_CODE");
            PendingIntent intent = buyIntent.getParcelable("BUY_INTENT");
            if (code != 0 || intent == null) {
                // A zero code without a pending intent is still a failure and is logged as code 6,
                // "ERROR (6)".
                throw new BillingException(code != 0 ? code : 6);
            }
            intent.send();
        } catch (BillingException e) {
            Logger3.error("Checkout", "purchase of " + sku + " failed: " + BillingMessages.describe(e.getErrorCode()));
        } catch (RemoteException | PendingIntent.CanceledException e) {
            Logger3.error("Checkout", "purchase of " + sku + " failed", e);
        }
    }
}
