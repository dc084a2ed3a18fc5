/*
 * Keeps per-SKU purchase markers in a private SharedPreferences file: three boolean flags (trial
 * tracked, purchased on this device, purchased before) and two order ids (first subscription, last
 * order). Each key is a fixed prefix followed by the SKU id, so one file holds every SKU side by
 * side. isSet and reset use the trial flag, and hasFlag and removeKey use the on-device flag.
 * containsKey and invalidate use the purchased-before flag. getString and setValueIfAbsent use the
 * first order id, and readValue and writeValue use the last order id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PurchaseHistoryStore implements KeyValueStore {
  private static final String TRIAL_TRACKED_KEY = "TRIAL_TRACKED_KEY";

  private static final String IS_SKU_PURCHASED_ON_THIS_DEVICE_KEY = "IS_SKU_PURCHASED_ON_THIS_DEVICE_KEY";

  private static final String WAS_PURCHASED_BEFORE_KEY = "WAS_PURCHASED_BEFORE_KEY";

  private static final String FIRST_SUBSCRIPTION_ORDER_ID_KEY = "FIRST_SUBSCRIPTION_ORDER_ID_KEY";

  private static final String LAST_ORDER_ID_KEY = "LAST_ORDER_ID_KEY";

  private static final String PURCHASE_HISTORY_PREFERENCES = "PURCHASE_HISTORY_PREFERENCES";

  public final SharedPreferences preferences;

  public static final PurchaseHistoryStore.Companion Companion = new PurchaseHistoryStore.Companion(null);

  public PurchaseHistoryStore(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
    SharedPreferences sharedPreferences = context.getSharedPreferences(PURCHASE_HISTORY_PREFERENCES, 0);
    Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
    this.preferences = sharedPreferences;
  }

  public final String trialTrackedKey(String skuId) {
    // The prefix and the id are joined with no separator; for example, SKU id sku1 gives the key
    // TRIAL_TRACKED_KEYsku1.
    return TRIAL_TRACKED_KEY + skuId;
  }

  public final String purchasedOnDeviceKey(String skuId) {
    return IS_SKU_PURCHASED_ON_THIS_DEVICE_KEY + skuId;
  }

  public final String wasPurchasedBeforeKey(String skuId) {
    return WAS_PURCHASED_BEFORE_KEY + skuId;
  }

  public final String firstSubscriptionOrderKey(String skuId) {
    return FIRST_SUBSCRIPTION_ORDER_ID_KEY + skuId;
  }

  @Override public String getString(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    String value = this.preferences.getString(this.firstSubscriptionOrderKey(skuId), (String)null);
    // A missing order id reads as an empty string, never as null.
    return value != null ? value : "";
  }

  @Override public boolean containsKey(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    // A flag that was never written reads as false.
    return this.preferences.getBoolean(this.wasPurchasedBeforeKey(skuId), false);
  }

  public final String lastOrderKey(String skuId) {
    return LAST_ORDER_ID_KEY + skuId;
  }

  @Override public String readValue(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    String value = this.preferences.getString(this.lastOrderKey(skuId), (String)null);
    return value != null ? value : "";
  }

  @Override public boolean hasFlag(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    return this.preferences.getBoolean(this.purchasedOnDeviceKey(skuId), false);
  }

  @Override public boolean isSet(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    return this.preferences.getBoolean(this.trialTrackedKey(skuId), false);
  }

  @Override public void reset(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    // The boolean setters only ever store true, and no method here clears a flag. apply updates
    // memory at once and writes to disk in the background, with no result reported.
    this.preferences.edit().putBoolean(this.trialTrackedKey(skuId), true).apply();
  }

  @Override public void removeKey(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    this.preferences.edit().putBoolean(this.purchasedOnDeviceKey(skuId), true).apply();
  }

  @Override public void setValueIfAbsent(String skuId, String orderId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    Intrinsics.checkParameterIsNotNull(orderId, "orderId");
    // The order id is written whether or not one is already stored for this SKU.
    this.preferences.edit().putString(this.firstSubscriptionOrderKey(skuId), orderId).apply();
  }

  @Override public void invalidate(String skuId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    this.preferences.edit().putBoolean(this.wasPurchasedBeforeKey(skuId), true).apply();
  }

  @Override public void writeValue(String skuId, String orderId) {
    Intrinsics.checkParameterIsNotNull(skuId, "skuId");
    Intrinsics.checkParameterIsNotNull(orderId, "orderId");
    this.preferences.edit().putString(this.lastOrderKey(skuId), orderId).apply();
  }

  /**
   * Companion holds no state; its marker constructor just delegates to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
