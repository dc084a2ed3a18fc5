/*
 * Supplies the KeyValue held by a TokenStorage. getValue registers the crypto configuration first,
 * then reads the KeyValue entry from the storage's token store. Any failure in either step is
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

public final class CardsProvider extends FunctionBase<KeyValue> implements BooleanSupplier<KeyValue> {
    @Override
    public final KeyValue getValue() {
        try {
            CryptoConfig.register();
            return TokenStorage.access$getTokenStore(this.tokenStorage).get(KeyValue.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public CardsProvider(TokenStorage tokenStorage) {
        super(0);
        this.tokenStorage = tokenStorage;
    }

    public final TokenStorage tokenStorage;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
