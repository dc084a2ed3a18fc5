/*
 * An Action whose run passes the captured code to the presenter through access$onActivated.
 */
package unnamed;

/**
 * Reports the promo code as activated once its activation completes.
 */
public final class ActivatePromocodeAction implements Action {
    public final PromocodePresenter presenter;
    public final String promocode;

    public ActivatePromocodeAction(PromocodePresenter presenter, String promocode) {
        this.presenter = presenter;
        this.promocode = promocode;
    }

    @Override
    public final void run() {
        PromocodePresenter.access$onActivated(presenter, promocode);
    }
}
