package unnamed;

/**
 * An activity that a checkout runs in: PaymentPresenter.startCheckout binds the checkout to it.
 */
public interface CheckoutActivityInterface {
}
