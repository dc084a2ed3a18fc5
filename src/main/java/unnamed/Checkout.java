/*
 * Loads inventory and hands out billing requests through a shared MainComponent. start connects
 * it, and whenReady and fetch queue their work with whenConnected, so the listener and load run
 * only when whenConnected runs them. load checks each requested product type for support,
 * optionally pages through its purchases with loadPurchases, then fetches its SKU details. A
 * failure in one type does not stop the others.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * A client of the shared billing connection: it loads the inventory and hands purchase requests
 * to a listener once billing is ready. Every answer comes from the billing service; where none is
 * bound, each product type loads as unsupported with no purchases.
 */
public class Checkout {
    /**
     * The API version passed to every billing service call, here and in CheckoutCallback.
     */
    public static final int API_VERSION = 3;

    public final MainComponent billing;
    /**
     * Null when built by forApplication; getPayload returns it as given.
     */
    public final String payload;

    public Checkout(MainComponent billing, String payload) {
        Intrinsics.checkNotNullParameter(billing, "billing");
        this.billing = billing;
        this.payload = payload;
    }

    public static Checkout forApplication(MainComponent billing) {
        return new Checkout(billing, null);
    }

    public static ActivityCheckout forActivity(Activity activity, MainComponent billing) {
        return new ActivityCheckout(activity, billing);
    }

    public final String getPayload() {
        return this.payload;
    }

    /** Connects the billing service, unless it is connected. */
    public void start() {
        billing.connect();
    }

    /** Hands the listener the billing requests once the service is connected (or known absent). */
    public void whenReady(final Listener listener) {
        billing.whenConnected(new Runnable() {
            @Override
            public void run() {
                listener.onReady(new BillingRequests(Checkout.this));
            }
        });
    }

    /** Loads the requested product types and gives them to the callback. */
    public void fetch(final Inventory.Request request, final Inventory.Callback callback) {
        billing.whenConnected(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(load(request));
            }
        });
    }

    public final Inventory.Products load(Inventory.Request request) {
        Inventory.Products products = new Inventory.Products();
        IInAppBillingService service = billing.getService();
        String packageName = billing.getContext().getPackageName();
        // Each key of the skus map is a product type, and each type adds exactly one product,
        // supported or not, so the result holds one entry per requested type.
        for (String type : request.skus.keySet()) {
            Inventory.Product product;
            try {
                // Any non-zero support answer marks the type unsupported and skips its purchases
                // and details.
                if (service == null || service.isBillingSupported(API_VERSION, packageName, type) != 0) {
                    product = new Inventory.Product(type, false);
                } else {
                    product = new Inventory.Product(type, true);
                    // Purchases are read only when the request asks for them; otherwise a
                    // supported product keeps an empty purchase list.
                    if (request.allPurchases) {
                        product.purchases.addAll(loadPurchases(service, packageName, type));
                    }
                    List<String> skus = request.skus.get(type);
                    // An empty SKU list skips the details call, so skus stay empty while the type
                    // stays supported.
                    if (!skus.isEmpty()) {
                        Bundle skusBundle = new Bundle();
                        skusBundle.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
                        Bundle details = service.getSkuDetails(API_VERSION, packageName, type, skusBundle);
                        // A null bundle or a non-zero RESPONSE_CODE also leaves skus empty without
                        // marking the type unsupported.
                        if (details != null && details.getInt("RESPONSE_CODE") == 0) {
                            product.skus.addAll(DetailsList.parse(details, type).details);
                        }
                    }
                }
            } catch (RemoteException | JSONException | ExceptionWrapper e) {
                // A failure in any call for this type replaces its product with an unsupported
                // one, dropping the purchases and details gathered so far, and the loop moves on
                // to the next type.
                Logger3.error("Checkout", "unable to load " + type, e);
                product = new Inventory.Product(type, false);
            }
            products.add(product);
        }
        return products;
    }

    /**
     * Follows INAPP_CONTINUATION_TOKEN from page to page until a page has none. A null bundle or a
     * non-zero code stops the loop but keeps earlier pages: if page one gives 2 purchases and a
     * token and page two fails, the result holds 2. Remote and JSON errors reach the caller, and
     * load then marks the type unsupported.
     */
    public static List<Purchase> loadPurchases(IInAppBillingService service, String packageName, String type)
            throws RemoteException, JSONException {
        List<Purchase> purchases = new ArrayList<>();
        String continuationToken = null;
        do {
            Bundle bundle = service.getPurchases(API_VERSION, packageName, type, continuationToken);
            if (bundle == null || bundle.getInt("RESPONSE_CODE") != 0) {
                break;
            }
            List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    // Data and signatures are matched by index; when the signature list is missing
                    // or shorter, the purchase gets an empty signature.
                    purchases.add(Purchase.fromJson(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
                }
            }
            continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
        } while (continuationToken != null);
        return purchases;
    }

    /** Told when billing is ready for requests. */
    public abstract static class Listener {
        public abstract void onReady(BillingRequests requests);
    }
}
