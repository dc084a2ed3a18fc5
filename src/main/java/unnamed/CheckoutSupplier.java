/*
 * Singleton supplier: each getValue call asks Checkout.forApplication for the component held by
 * MainComponentHolder, starts that checkout and returns it.
 */
package unnamed;

public final class CheckoutSupplier extends FunctionBase<Checkout> implements BooleanSupplier<Checkout> {
    public static final CheckoutSupplier INSTANCE = new CheckoutSupplier();

    public CheckoutSupplier() {
        super(0);
    }

    /**
     * @return a started checkout instance
     */
    @Override
    public final Checkout getValue() {
        Checkout checkout = Checkout.forApplication(MainComponentHolder.instance.getComponent());
        Intrinsics.checkNotNullExpressionValue(checkout, "Checkout.forApplication(billing)");
        // start runs before returning, so callers always receive a started checkout.
        checkout.start();
        return checkout;
    }
}
