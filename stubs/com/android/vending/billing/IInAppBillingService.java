/*
 * Stand-in for the Play Store's in-app billing service interface (AIDL
 * com.android.vending.billing.IInAppBillingService), which only the store app on a device serves.
 * Only the members the app's billing requests call are present. Unpaid is the only answer: the
 * in-process implementation below supports billing, has no purchases, knows no product details and
 * gives no buy intent; only a test's own call (Unpaid.purchase) may record a purchase, which the
 * purchase list then shows and which can be consumed, and only a test's own call (Unpaid.offer)
 * may list a product with its price, as the store's console would.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams)
            throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) throws RemoteException;

    /** The details of the SKUs in skusBundle's ITEM_ID_LIST, as a DETAILS_LIST of JSON entries. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** The purchases of the type, as INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    /** Consumes the purchase with the given token; answers a billing response code. */
    int for_(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** Binder side, for a service connection to hand the app this interface. */
    abstract class Stub extends Binder implements IInAppBillingService {

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IInAppBillingService.class.getName());
            // A binder with no local interface gives null here; generated AIDL code would wrap it
            // in a proxy that calls the remote service.
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        public Stub() {
            attachInterface(this, IInAppBillingService.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** The stand-in service: nothing is ever paid unless a test records a purchase. */
    final class Unpaid extends Stub {
        public static final int RESULT_OK = 0;
        public static final int RESULT_BILLING_UNAVAILABLE = 3;
        public static final int RESULT_ITEM_NOT_OWNED = 8;

        private final Set<String> purchaseTokens = new HashSet<>();
        /** Purchase data (JSON) by token, for the purchases recorded with a type and SKU. */
        private final Map<String, String[]> purchases = new LinkedHashMap<>();
        /** Product details (JSON) by type and SKU, for the products a test offers. */
        private final Map<String, String> offers = new LinkedHashMap<>();

        /** For tests only: lists the SKU of the type ("inapp", "subs") at the price (micros, currency). */
        public synchronized void offer(String type, String sku, long priceMicros, String currencyCode) {
            offers.put(type + "/" + sku, "{\"productId\":\"" + sku + "\",\"type\":\"" + type
                    + "\",\"price_amount_micros\":" + priceMicros + ",\"price_currency_code\":\"" + currencyCode + "\"}");
        }

        /** For tests only: records a purchase under the given token. */
        public synchronized void purchase(String purchaseToken) {
            purchaseTokens.add(purchaseToken);
        }

        /** For tests only: records a purchase of the SKU of the type ("inapp", "subs") under the token. */
        public synchronized void purchase(String type, String sku, String purchaseToken) {
            purchaseTokens.add(purchaseToken);
            purchases.put(purchaseToken, new String[]{type, "{\"productId\":\"" + sku + "\",\"orderId\":\""
                    + purchaseToken + "\",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":0}"});
        }

        @Override
        public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
            for (String sku : skus != null ? skus : new ArrayList<String>()) {
                String offer = offers.get(type + "/" + sku);
                if (offer != null) {
                    details.add(offer);
                }
            }
            Bundle bundle = response(RESULT_OK);
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (String[] purchase : purchases.values()) {
                if (purchase[0].equals(type)) {
                    data.add(purchase[1]);
                    // Each signature is an empty string, where the store returns a signature of
                    // the purchase data.
                    signatures.add("");
                }
            }
            // continuationToken is ignored, and neither INAPP_PURCHASE_ITEM_LIST nor
            // INAPP_CONTINUATION_TOKEN is put; the store's answer carries the item list, plus a
            // token when more purchases remain.
            Bundle bundle = response(RESULT_OK);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Every API version and type is answered as supported here, where the store can answer
            // 3 for a version or type it lacks.
            return RESULT_OK;
        }

        @Override
        public Bundle isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
            return response(RESULT_OK);
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return response(RESULT_BILLING_UNAVAILABLE);
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                String developerPayload, Bundle extraParams) {
            return response(RESULT_BILLING_UNAVAILABLE);
        }

        @Override
        public synchronized int for_(int apiVersion, String packageName, String purchaseToken) {
            purchases.remove(purchaseToken);
            return purchaseTokens.remove(purchaseToken) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
        }

        private static Bundle response(int code) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            return bundle;
        }
    }
}
