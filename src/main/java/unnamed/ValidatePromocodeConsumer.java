/*
 * Routes the boolean answer of a check on one promo code either to the presenter's error dialog or
 * to activation.
 */
package unnamed;

/**
 * Takes whether the code is already activated: such a code gets the "already used" dialog (code
 * 6), any other is sent for activation.
 */
public final class ValidatePromocodeConsumer<T> implements Consumer<Boolean> {
    public final PromocodePresenter presenter;
    public final String promocode;

    public ValidatePromocodeConsumer(PromocodePresenter presenter, String promocode) {
        this.presenter = presenter;
        this.promocode = promocode;
    }

    @Override
    public final void accept(Boolean used) {
        // Unboxing means a null answer throws a NullPointerException here.
        if (used) {
            PromocodePresenter.access$showErrorDialog(presenter, 6);
        } else {
            PromocodePresenter.access$activatePromocode(presenter, promocode);
        }
    }
}
