package unnamed;

public final class LifetimeProductHandler implements PurchaseHandler {

    public static final Companion Companion = new Companion(null);

    public final LifetimePreferences preferences;

    public LifetimeProductHandler(LifetimePreferences lifetimePreferences) {
        jBa.byte_(lifetimePreferences, "lifetimePreferences");
        this.preferences = lifetimePreferences;
    }

    public final void resetPreferences() {
        this.preferences.clearPurchased();
        this.preferences.clearPurchaseTime();
    }

    @Override
    public boolean handleProducts(MIa.c products) {
        jBa.byte_(products, "products");
        // Only the in-app product group is checked.
        MIa.b product = products.a("inapp");
        jBa.try_(product, "products.get(ProductTypes.IN_APP)");
        boolean purchased;
        // Owning any one of these three product ids counts as a lifetime purchase.
        if(!product.b("com.mitavik.mobile.bcr.lite.forever.low4") && !product.b("com.mitavik.mobile.bcr.lite.forever4") && !product.b("com.mitavik.mobile.bcr.lifetime.const")) {
            purchased = false;
        } else {
            purchased = true;
        }

        // Stored state follows the query result, so a purchase that is no longer owned clears both
        // flags.
        if(purchased) {
            this.preferences.markPurchased();
        } else {
            this.resetPreferences();
        }

        return purchased;
    }

    @Override
    public void loadProducts(aIa checkout) {
        jBa.byte_(checkout, "checkout");
        checkout.if__2(new CheckoutLoadListener(checkout));
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(fBa marker) {
            this();
        }
    }
}
