/*
 * Wraps PromocodeInteractor.isBlocked as a no-argument function. Each invoke asks the interactor
 * again, so the answer is never cached.
 */
package unnamed;

/**
 * Asks the interactor whether promo code entry is blocked.
 */
public final class IsBlockedCallable extends Lambda<Boolean> implements Function0<Boolean> {
    public final PromocodeInteractor interactor;

    public IsBlockedCallable(PromocodeInteractor interactor) {
        super(0);
        this.interactor = interactor;
    }

    @Override
    public final Boolean invoke() {
        return interactor.isBlocked();
    }
}
