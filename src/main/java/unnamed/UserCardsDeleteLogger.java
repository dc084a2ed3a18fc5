/*
 * A single shared, stateless consumer that logs an info message when given a Disposable and
 * otherwise ignores it.
 */
package unnamed;

public final class UserCardsDeleteLogger<T> implements Consumer<Disposable> {
    public static final UserCardsDeleteLogger INSTANCE = new UserCardsDeleteLogger<>();

    @Override
    public final void accept(Disposable disposable) {
        Logger3.info("SyncRepositoryImpl", "delete userCards request");
    }
}
