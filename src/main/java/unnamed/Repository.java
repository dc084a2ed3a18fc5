/*
 * Combines three premium sources into one stream of states. Each billing value from the checkout
 * interactor becomes a flag, together with the promo code and premium period checks read at that
 * moment. PremiumStatusMapper turns the flag into a state. Any error ends the stream with the
 * state that ErrorResultFactory makes.
 */
package unnamed;

/**
 * The premium state: premium (State.Loading) when billing holds a lifetime or subscription
 * purchase, a promo code is active or a premium period runs; else not premium (State.Empty); a
 * failure gives State.Error.
 */
public final class Repository implements StateHolder {
    /**
     * Told when the licence state changes.
     */
    public interface Listener {
        void changeStateLicense(boolean state);
    }

    public final ViewContract checkoutInteractor;
    public final PromocodeService promocodeInteractor;
    public final PremiumChecker premiumPeriodChecker;

    public Repository(ViewContract checkoutInteractor, PromocodeService promocodeInteractor, PremiumChecker premiumPeriodChecker) {
        Intrinsics.checkNotNullParameter(checkoutInteractor, "checkoutInteractor");
        Intrinsics.checkNotNullParameter(promocodeInteractor, "promocodeInteractor");
        Intrinsics.checkNotNullParameter(premiumPeriodChecker, "premiumPeriodChecker");
        this.checkoutInteractor = checkoutInteractor;
        this.promocodeInteractor = promocodeInteractor;
        this.premiumPeriodChecker = premiumPeriodChecker;
    }

    /**
     * Static form of isPremium(boolean, boolean, boolean) that only forwards to the given
     * repository.
     */
    public static final boolean isPremium(Repository repository, boolean billing, boolean promocode, boolean period) {
        return repository.isPremium(billing, promocode, period);
    }

    public final boolean isPremium(boolean billing, boolean promocode, boolean period) {
        // Any one source is enough: billing false, promo code true and period false give true,
        // while all three false give false.
        return billing || promocode || period;
    }

    @Override
    public Observable<StateHolder.State> states() {
        final PremiumPredicate premium = new PremiumPredicate(this);
        // The checkout's isLoading() becomes an Observable, so one state is emitted for each value
        // that source gives.
        return checkoutInteractor.isLoading().toObservable()
                .map(new ThrowingFunction<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean billing) {
                        // Promo codes and the premium period are read anew on each billing value,
                        // so a change in them alone emits nothing until billing emits again.
                        return (Boolean) premium.invoke(billing, promocodeInteractor.hasActiveCodes(), premiumPeriodChecker.isPremiumActive());
                    }
                })
                .map(PremiumStatusMapper.INSTANCE)
                .onErrorReturn(new FunctionAdapter(ErrorResultFactory.INSTANCE));
    }
}
