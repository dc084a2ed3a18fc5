/*
 * Singleton Maybe that completes each observer at once through EmptyDisposable.complete and never
 * signals a value.
 */
package unnamed;

/**
 * Completes without a value.
 */
public final class MaybeEmpty extends Maybe<Object> implements ScalarCallable<Object> {
    public static final MaybeEmpty INSTANCE = new MaybeEmpty();

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        // Null matches the missing value, since this Maybe never has one.
        return null;
    }
}
