package unnamed;

public final class LazyHolder {

    public static final LazyHolder instance;

    public static final Lazy primaryLazy;

    public static final Lazy secondaryLazy;

    public final PrimaryStore getPrimary() {
        return (PrimaryStore) primaryLazy.getValue();
    }

    public final SecondaryStore getSecondary() {
        return (SecondaryStore) secondaryLazy.getValue();
    }

    static {
        instance = new LazyHolder();
        // Each supplier runs on the first getValue call. The casts in the getters fail if a
        // supplier yields another type.
        primaryLazy = Lazies.lazy(CheckoutSupplier.INSTANCE);
        secondaryLazy = Lazies.lazy(SecondaryCheckoutSupplier.INSTANCE);
    }
}
