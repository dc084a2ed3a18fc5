/*
 * Tracks purchase state in one in-memory boolean that setPurchased and setNotPurchased flip, and
 * the shown code never stores it. clearPurchaseToken instead writes null under
 * preference_key_purchase_token in AppPreferences. The Companion has no members beyond its
 * constructors.
 */
package unnamed;

public final class PurchaseStateHolder implements PurchaseStateProvider {
    public static final Companion Companion = new Companion(null);
    public boolean purchased;

    @Override
    public void setNotPurchased() {
        this.purchased = false;
    }

    @Override
    public void setPurchased() {
        this.purchased = true;
    }

    @Override
    public void clearPurchaseToken() {
       AppPreferences.getInstance().putString("preference_key_purchase_token", null);
    }

    public PurchaseStateHolder() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(fBa constructorMarker) {
            this();
        }
    }
}
