/*
 * Stores, in a private preferences file, whether the lifetime purchase is owned and the first time
 * it was seen owned. markPurchased sets both values. The two clear methods each remove one key on
 * its own, so the time can outlive the flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the lifetime purchase was last seen owned, and since when.
 */
public final class LifetimePreferences {
    public final SharedPreferences preferences;

    public LifetimePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("LifetimePreferences.xml", 0);
    }

    public final boolean isPurchased() {
        return preferences.getBoolean("lifetime_purchased", false);
    }

    public final long getPurchaseTime() {
        // 0 means no time has been stored.
        return preferences.getLong("lifetime_purchase_time", 0L);
    }

    /** Marks the purchase owned; the time is the first time it was seen owned. */
    public final void markPurchased() {
        SharedPreferences.Editor editor = preferences.edit().putBoolean("lifetime_purchased", true);
        // This reads the stored time, so a second mark keeps the first time. Only after
        // clearPurchaseTime can a later mark store a new time.
        if (getPurchaseTime() == 0L) {
            editor.putLong("lifetime_purchase_time", System.currentTimeMillis());
        }
        // apply writes to disk in the background, while reads in this process already see the new
        // values.
        editor.apply();
    }

    public final void clearPurchased() {
        preferences.edit().remove("lifetime_purchased").apply();
    }

    public final void clearPurchaseTime() {
        preferences.edit().remove("lifetime_purchase_time").apply();
    }
}
