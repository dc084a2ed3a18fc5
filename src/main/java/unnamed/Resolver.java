package unnamed;

public interface Resolver {

    /**
     * Takes a promo code and returns a Completable that activates it.
     */
    Completable resolve(String promocode);
}
