/*
 * Holds two lazily created Checkout values behind one shared instance; each getter forces its Lazy
 * on first use and casts the result. The primary Lazy uses the shared supplier instance, the
 * secondary a newly constructed one.
 */
package unnamed;

public final class LazyHolder {

    public static final LazyHolder instance;

    public static final Lazy primaryLazy;

    public static final Lazy secondaryLazy;

    public final Checkout getPrimary() {
        return (Checkout) primaryLazy.getValue();
    }

    public final Checkout getSecondary() {
        return (Checkout) secondaryLazy.getValue();
    }

    static {
        instance = new LazyHolder();
        primaryLazy = LazyFactory.lazy(CheckoutSupplier.INSTANCE);
        secondaryLazy = LazyFactory.lazy(new CheckoutSupplier());
    }
}
