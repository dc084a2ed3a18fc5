/*
 * Holds one purchase as an immutable value parsed from the service's JSON. The raw JSON and its
 * signature are kept alongside the parsed fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service's purchase data list describes it.
 */
public final class Purchase {
    public final String sku;
    public final String orderId;
    public final String token;
    public final State state;
    public final String data;
    public final String signature;

    public Purchase(String sku, String orderId, String token, State state, String data, String signature) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.state = state;
        this.data = data;
        this.signature = signature;
    }

    /** Reads one entry of INAPP_PURCHASE_DATA_LIST ("productId", "orderId", "purchaseToken", "purchaseState"). */
    public static Purchase fromJson(String data, String signature) throws JSONException {
        JSONObject object = new JSONObject(data);
        // productId is required, and getString throws JSONException without it. A missing orderId
        // becomes an empty string. The token comes from purchaseToken, or else from token. A
        // missing purchaseState counts as 0, which is PURCHASED.
        return new Purchase(object.getString("productId"), object.optString("orderId"),
                object.optString("purchaseToken", object.optString("token")),
                State.valueOf(object.optInt("purchaseState", 0)), data, signature);
    }

    public enum State {
        PURCHASED(0), CANCELLED(1), REFUNDED(2), EXPIRED(3);

        public final int id;

        State(int id) {
            this.id = id;
        }

        /**
         * Searches the four states in order. An id outside 0..3, such as 4, throws
         * IllegalArgumentException, which fromJson passes on unchecked.
         */
        public static State valueOf(int id) {
            for (State state : values()) {
                if (state.id == id) {
                    return state;
                }
            }
            throw new IllegalArgumentException("Purchase state " + id + " is unknown");
        }
    }
}
