/*
 * Declares the rules as blocking checks and Rx results; activatePromocode's Completable signals
 * failure through onError rather than a return value.
 */
package unnamed;

/**
 * The promo code entry rules: the attempt limit and the activation of a code, locally or through
 * the promo code server.
 */
public interface PromocodeService {
    boolean isBlocked();

    Single<Boolean> isBlockedAsync();

    void resetAttempts();

    /** Whether a stored promo code still grants premium. */
    boolean hasActiveCodes();

    Completable activatePromocode(String promocode);

    /**
     * Emits true when the code is already among the activated ones.
     */
    Single<Boolean> checkPromocodeAsync(String promocode);
}
