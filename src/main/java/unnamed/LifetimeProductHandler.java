/*
 * Keeps the stored lifetime-purchase state in step with the store's in-app products.
 * handleProducts marks the preferences purchased when any of three product ids is owned; otherwise
 * it clears both the flag and the purchase time. loadProducts waits for the Checkout to be ready
 * before an InAppPurchaseListener takes over.
 */
package unnamed;

public final class LifetimeProductHandler implements LifetimeInteractor {

    public static final Companion Companion = new Companion(null);

    public final LifetimePreferences preferences;

    public LifetimeProductHandler(LifetimePreferences lifetimePreferences) {
        Intrinsics.checkNotNullParameter(lifetimePreferences, "lifetimePreferences");
        this.preferences = lifetimePreferences;
    }

    public final void resetPreferences() {
        this.preferences.clearPurchased();
        this.preferences.clearPurchaseTime();
    }

    @Override
    public boolean handleProducts(Inventory.Products products) {
        Intrinsics.checkNotNullParameter(products, "products");
        // A null product group fails the not-null check that follows, so the purchase checks never
        // run on null.
        Inventory.Product product = products.get("inapp");
        Intrinsics.checkNotNullExpressionValue(product, "products.get(ProductTypes.IN_APP)");
        boolean purchased;
        if(!product.isPurchased("com.mitavik.mobile.bcr.lite.forever.low4") && !product.isPurchased("com.mitavik.mobile.bcr.lite.forever4") && !product.isPurchased("com.mitavik.mobile.bcr.lifetime.const")) {
            purchased = false;
        } else {
            purchased = true;
        }

        if(purchased) {
            this.preferences.markPurchased();
        } else {
            this.resetPreferences();
        }

        return purchased;
    }

    @Override
    public void loadProducts(Checkout checkout) {
        Intrinsics.checkNotNullParameter(checkout, "checkout");
        checkout.whenReady(new InAppPurchaseListener(checkout));
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
