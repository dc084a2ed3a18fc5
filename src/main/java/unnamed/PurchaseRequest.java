/*
 * In-app billing purchase request. do__3 asks the billing service for a buy intent, using the
 * extra-params call when extras are given and the plain call otherwise. Unless abstract_ returns
 * true for the response bundle, it takes the PendingIntent under BUY_INTENT, passes it to vIa.a
 * and then hands it to a(...).
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public final class PurchaseRequest extends dJa<PendingIntent> {
    public final String type;
    public final String sku;
    public final String developerPayload;
    public final Bundle extras;

    public PurchaseRequest(String type, String sku, String developerPayload) {
        // The three-argument form has no extras, so it takes the plain getBuyIntent path.
        this(type, sku, developerPayload, (Bundle)null);
    }


    public PurchaseRequest(String type, String sku, String developerPayload, Bundle extras) {
        // Passes 6 to the base when extras are present and 3 otherwise; the same null check on
        // extras later picks which billing call is made.
        super(iJa.PURCHASE, extras != null?6:3);
        this.type = type;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.extras = extras;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public void do__3(IInAppBillingService billingService, String packageName) throws RemoteException, ExceptionWrapper {
        Bundle buyIntent1;

        // A null developer payload is sent as an empty string.
        String payload = this.developerPayload == null ? "" : this.developerPayload;
        if(this.extras != null) {
            buyIntent1 = billingService.getBuyIntentExtraParams(super.b, packageName, this.sku, this.type, payload, this.extras);
        } else {
            buyIntent1 = billingService.getBuyIntent(super.b, packageName, this.sku, this.type, payload);
        }

        // When abstract_ returns true for the response, the method returns without delivering an
        // intent.
        if(this.abstract_(buyIntent1)) {
            return;
        }
        PendingIntent buyIntent = (PendingIntent)buyIntent1.getParcelable("BUY_INTENT");
        vIa.a((Object)buyIntent);
        this.a(buyIntent);
    }
}
