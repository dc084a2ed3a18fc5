/*
 * Runnable that applies a stored promo code through the local interactor of a PromocodeInteractor.
 */
package unnamed;

public final class DeferredCall implements Runnable {

    public final PromocodeInteractor target;
    public final String argument;

    public DeferredCall(PromocodeInteractor target, String argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The code is applied only when run is called, on whichever thread runs this Runnable.
        PromocodeInteractor.access$getLocalInteractor$p(target).applyPromoCode(argument);
    }
}
