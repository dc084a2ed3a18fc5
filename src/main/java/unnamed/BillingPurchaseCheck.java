/*
 * Adapts CheckoutInteractor.isPurchasedProduct into a one-argument Kotlin function. invoke casts
 * its argument to Inventory.Products and boxes the boolean result.
 */
package unnamed;

/**
 * Function reference that reports whether products count as purchased, through the bound
 * CheckoutInteractor.
 */
public final class BillingPurchaseCheck extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(isBillingPurchased((Inventory.Products) p1));
    }

    public final boolean isBillingPurchased(Inventory.Products products) {
        Intrinsics.checkNotNullParameter(products, "p1");
        // A null products argument is rejected first. The receiver is the interactor passed to the
        // constructor, so the call runs against that instance.
        return CheckoutInteractor.isPurchasedProduct((CheckoutInteractor) this.receiver, products);
    }

    public BillingPurchaseCheck(CheckoutInteractor billingInteractor) {
        super(1, billingInteractor);
    }

    @Override
    public final String getName() {
        return "isBillingPurchased";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CheckoutInteractor.class);
    }

    /**
     * The name and signature describe the referenced method for Kotlin reflection; invocation does
     * not use them.
     */
    @Override
    public final String getSignature() {
        return "isBillingPurchased(Lorg/solovyev/android/checkout/Inventory$Products;)Z";
    }
}
